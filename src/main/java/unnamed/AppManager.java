/*
 * Keeps a list of activities and guards it with the instance lock, so adds and removes from
 * different threads do not interleave. Removing an activity that is not in the list changes
 * nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app-wide stack of open activities, oldest first. */
public final class AppManager {
    private final List<Activity> activities = new ArrayList<>();

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
