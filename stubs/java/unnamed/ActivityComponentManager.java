// Stands in for Hilt's runtime (the activity component manager), as this app's generated code names it.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds an activity's component once: from the application's component it takes the retained
 * component (kept in the activity's ViewModelStore, so it outlives a configuration change) and
 * asks it for a new activity component bound to the activity.
 */
public class ActivityComponentManager {
    private final ComponentActivity activity;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = retainedComponent().activityComponentBuilder().activity(activity).build();
                }
            }
        }
        return component;
    }

    private ActivityRetainedComponentBase retainedComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            throw new IllegalStateException("The application does not hold a component: " + activity.getApplication());
        }
        final AppComponentBase app =
                (AppComponentBase) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
        // The two-argument provider: the activity's own default factory would call back into this manager.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new RetainedHolder(app.retainedComponentBuilder().build());
            }
        };
        return new ViewModelProvider(activity.getViewModelStore(), factory).get(RetainedHolder.class).component;
    }

    /** Keeps the retained component in the activity's ViewModelStore. */
    public static final class RetainedHolder extends ViewModel {
        final ActivityRetainedComponentBase component;

        RetainedHolder(ActivityRetainedComponentBase component) {
            this.component = component;
        }
    }
}
