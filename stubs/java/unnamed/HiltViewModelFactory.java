// Stands in for Hilt's runtime (HiltViewModelFactory), as this app's generated code names it.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Set;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Builds the view models the component knows (by class name) through a fresh view-model
 * component; any other class goes to the activity's own default factory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    private final Set<String> keys;
    private final ViewModelBuilder viewModelBuilder;
    private final ViewModelProvider.Factory delegate;

    private HiltViewModelFactory(Set<String> keys, ViewModelBuilder viewModelBuilder,
            ViewModelProvider.Factory delegate) {
        this.keys = keys;
        this.viewModelBuilder = viewModelBuilder;
        this.delegate = delegate;
    }

    public static ViewModelProvider.Factory createFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegate) {
        ActivityComponent component =
                (ActivityComponent) ((GeneratedComponentManager<?>) activity).generatedComponent();
        return component.viewModelFactoryBuilder().build(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (keys.contains(modelClass.getName())) {
            return (T) viewModelBuilder.savedStateHandle(new SavedStateHandle()).build()
                    .viewModelProviders().get(modelClass.getName()).get();
        }
        // A provider over a scratch store, because the default factory may only accept keyed calls.
        return new ViewModelProvider(new ViewModelStore(), delegate).get(modelClass);
    }

    /** What the component hands over: the known view-model keys and their builder. */
    public static final class Builder {
        private final Set<String> keys;
        private final ViewModelBuilder viewModelBuilder;

        public Builder(Set<String> keys, ViewModelBuilder viewModelBuilder) {
            this.keys = keys;
            this.viewModelBuilder = viewModelBuilder;
        }

        public HiltViewModelFactory build(ViewModelProvider.Factory delegate) {
            return new HiltViewModelFactory(keys, viewModelBuilder, delegate);
        }
    }
}
