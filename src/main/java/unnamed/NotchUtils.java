/*
 * Reads the system's navigation mode setting into a new NavigationState. A missing setting reads
 * as the default 0, so hidden is then false.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

public class NotchUtils {
    /** Whether the navigation bar is hidden (gesture navigation) and whether it is forced to show. */
    public static class NavigationState {
        public boolean forceShow;
        public boolean hidden;
    }

    public static NavigationState getNavigationState(Activity activity) {
        NavigationState state = new NavigationState();
        // navigation_mode 2 is gesture navigation, which shows no bar
        state.hidden = Settings.Secure.getInt(activity.getContentResolver(), "navigation_mode", 0) == 2;
        return state;
    }
}
