/*
 * Passes the shared AppManager into a BaseActivity through its setter. The class is never
 * instantiated and is used only statically.
 */
package unnamed;

import com.dallevan.lib.base.BaseActivity;

/** Fills an activity's injected members. */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void injectActivity(BaseActivity<?, ?> activity, AppManager appManager) {
        activity.setAppManager(appManager);
    }
}
