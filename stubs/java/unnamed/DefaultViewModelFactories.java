// Stands in for Hilt's runtime (DefaultViewModelFactories), as this app's generated code names it.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/** The default ViewModel factory of an injected activity. */
public final class DefaultViewModelFactories {
    private DefaultViewModelFactories() {
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegate) {
        return HiltViewModelFactory.createFactory(activity, delegate);
    }
}
