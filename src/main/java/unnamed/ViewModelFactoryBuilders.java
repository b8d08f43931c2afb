/*
 * Static-only holder whose create wraps the view-model keys and the builder in a
 * HiltViewModelFactory.Builder; its private constructor prevents instances.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

/** Makes the view-model factory builder an activity or fragment component hands out. */
public final class ViewModelFactoryBuilders {
    private ViewModelFactoryBuilders() {
    }

    public static HiltViewModelFactory.Builder create(Context context, Set<String> keys,
            ViewModelBuilder viewModelBuilder) {
        return new HiltViewModelFactory.Builder(keys, viewModelBuilder);
    }
}
