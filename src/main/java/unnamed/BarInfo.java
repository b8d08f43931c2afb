/*
 * Takes a one-time snapshot of an activity's screen and system bar metrics: orientation, smallest
 * screen width in dp, and status bar, action bar and navigation bar sizes. The constructor runs
 * each measure method once and stores the result in a final field, so every getter returns values
 * as of construction, and a rotation or a bar change needs a new instance. Bar sizes come from the
 * platform's "android" dimen resources through getInternalDimenSize. Navigation bar sizes stay
 * zero unless hasNavigationBarVisible reports a bar.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.R;

public class BarInfo {
    public final boolean portrait;
    public final float smallestWidthDp;
    public final int statusBarHeight;
    public final int actionBarHeight;
    public final int navigationBarHeight;
    public final int navigationBarWidth;
    public final boolean hasNavigationBar;

    public BarInfo(Activity activity) {
        // Any orientation other than portrait, including undefined, counts as not portrait.
        portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        smallestWidthDp = measureSmallestWidthDp(activity);
        statusBarHeight = getInternalDimenSize(activity, "status_bar_height");
        actionBarHeight = measureActionBarHeight(activity);
        navigationBarHeight = measureNavigationBarHeight(activity);
        navigationBarWidth = measureNavigationBarWidth(activity);

        // Follows the height alone, which is zero when no bar was detected or the dimen lookup
        // failed.
        hasNavigationBar = navigationBarHeight > 0;
    }

    /**
     * Resolves a platform dimen by name to pixels, returning 0 when the identifier is not found or
     * the lookup throws NotFoundException.
     */
    public static int getInternalDimenSize(Context context, String key) {
        try {
            Resources res = Resources.getSystem();
            int resourceId = res.getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                // sizeOne is resolved against the app's resources, whose density may differ from
                // the system's; sizeTwo is resolved against the system resources.
                int sizeOne = context.getResources().getDimensionPixelSize(resourceId);
                int sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId);
                // The system value wins when it is at least the app value, and either the API
                // level is below Q or the key is the status bar; otherwise the app value is
                // rescaled to system density.
                if (sizeTwo >= sizeOne
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || key.equals("status_bar_height"))) {
                    return sizeTwo;
                } else {
                    final float densityOne = context.getResources().getDisplayMetrics().density;
                    final float densityTwo = Resources.getSystem().getDisplayMetrics().density;
                    // Example: sizeOne 63, densityTwo 2.75, densityOne 2.0 gives f = 86.625, which
                    // rounds half away from zero to 87.
                    float f = sizeOne * densityTwo / densityOne;
                    //noinspection SuspiciousNameCombination
                    return (int) ((f >= 0) ? (f + 0.5f) : (f - 0.5f));
                }
            }
        } catch (Resources.NotFoundException ignored) {
            return 0;
        }
        return 0;
    }

    /**
     * Uses the landscape key for every orientation except portrait.
     */
    public static int getNavigationBarHeightFor(@NonNull Context context) {
        return getInternalDimenSize(context, context.getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    /**
     * Prefers the container's measured height, which is 0 before layout or when the view is
     * absent, and then falls back to the theme's actionBarSize; below API 14 it returns 0.
     */
    @TargetApi(14)
    public final int measureActionBarHeight(Activity activity) {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 14) {
            View actionBarContainer = activity.getWindow().findViewById(R.id.action_bar_container);
            if (actionBarContainer != null) {
                actionBarHeight = actionBarContainer.getMeasuredHeight();
            }
            if (actionBarHeight == 0) {
                TypedValue tv = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources()
                        .getDisplayMetrics());
            }
        }
        return actionBarHeight;
    }

    public int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    @TargetApi(14)
    public final int measureNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        if (Build.VERSION.SDK_INT >= 14) {
            // The context must be an Activity or this cast throws; the constructor always passes
            // one.
            Activity activity = (Activity) context;
            if (hasNavigationBarVisible(activity)) {
                navigationBarHeight = getNavigationBarHeightFor(context);
            }
        }
        return navigationBarHeight;
    }

    public int getNavigationBarWidth() {
        return navigationBarWidth;
    }

    /**
     * Reads the same width dimen in every orientation, and returns 0 when no bar is visible or
     * below API 14.
     */
    @TargetApi(14)
    public final int measureNavigationBarWidth(Context context) {
        if (Build.VERSION.SDK_INT >= 14) {
            Activity activity = (Activity) context;
            if (hasNavigationBarVisible(activity)) {
                return getInternalDimenSize(context, "navigation_bar_width");
            }
        }
        return 0;
    }

    @SuppressLint("NewApi")
    public final float measureSmallestWidthDp(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.getWindowManager()
                    .getDefaultDisplay()
                    .getRealMetrics(displayMetrics);
        } else {
            activity.getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
        }
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        float heightDp = displayMetrics.heightPixels / displayMetrics.density;
        return Math.min(widthDp, heightDp);
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * From API 17 an explicit hidden state that is not force-shown answers false straight away;
     * otherwise a bar is assumed when the real display exceeds the app's area.
     */
    @TargetApi(14)
    public final boolean hasNavigationBarVisible(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            NotchUtils.NavigationState info = NotchUtils.getNavigationState(activity);
            if (!info.forceShow && info.hidden) {
                return false;
            }
        }

        // Get display  real width and height
        Display d = activity.getWindowManager()
                .getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        // Get only screen display available width and height
        DisplayMetrics virtualDisplayMetrics = new DisplayMetrics();
        d.getMetrics(virtualDisplayMetrics);
        int displayHeight = virtualDisplayMetrics.heightPixels;
        int displayWidth = virtualDisplayMetrics.widthPixels;

        // A gap in either dimension counts, e.g. a real height of 2340 against 2214 available
        // leaves 126 > 0, so the result is true.
        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    public boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    public boolean isTablet() {
        // True for a smallest width of 600 dp or more, in either orientation.
        return smallestWidthDp >= 600;
    }
}
