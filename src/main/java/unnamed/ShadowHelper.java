/*
 * Static helpers for shadow drawables. createForType maps type 1 to a round delegate and every
 * other type to the default one. The elevation helpers act only when the view's background is a
 * ShadowDrawable, and otherwise do nothing. updateShadowElevationOf copies the view's elevation
 * into the drawable's offset only while the drawable reports itself dirty.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class ShadowHelper {

    @NonNull
    public static ShadowDelegate createForType(int type) {
        switch (type) {
            case 0:
                return createDefault();
            case 1:
                return new RoundShadowDelegate();
            default:
                return createDefault();
        }
    }

    @NonNull
    public static ShadowDelegate createDefault() {
        return new DefaultShadowDelegate();
    }

    @NonNull
    public static ShadowFallback createFallback() {
        return new ShadowFallback();
    }

    public static void setShadowElevation(@NonNull View v, float elevation) {
        Drawable background = v.getBackground();
        // A null background also fails instanceof, so views without a background are ignored.
        if (background instanceof ShadowDrawable) {
            ShadowDrawable d = (ShadowDrawable) background;
            d.setElevation(elevation);
        }
    }

    public static void updateShadowElevation(@NonNull View v) {
        Drawable background = v.getBackground();
        if (background instanceof ShadowDrawable) {
            ShadowDrawable d = (ShadowDrawable) background;
            updateShadowElevationOf(v, d);
        }
    }

    public static void updateShadowElevationOf(@NonNull View v, @NonNull ShadowDrawable d) {
        if (d.isDirty()) {
            // ViewCompat.getElevation returns 0 below API 21, so the offset is then 0.
            d.setOffset(ViewCompat.getElevation(v));
        }
    }
}
