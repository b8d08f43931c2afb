/*
 * savedStateHandle returns the builder itself, so a call to it chains straight into build.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

/** Builds a view-model component for one saved state. */
public interface ViewModelBuilder {
    ViewModelBuilder savedStateHandle(SavedStateHandle handle);

    ViewModelComponentBase build();
}
