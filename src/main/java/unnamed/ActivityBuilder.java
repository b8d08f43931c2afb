/*
 * A two-step builder: pass the Activity, then call build.
 */
package unnamed;

import android.app.Activity;

/** Builds an activity component for one activity. */
public interface ActivityBuilder {
    ActivityBuilder activity(Activity activity);

    ActivityComponent build();
}
