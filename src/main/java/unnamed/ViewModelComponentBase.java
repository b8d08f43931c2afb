/*
 * Subclasses supply the map; looking up a view-model class name gives a Provider whose get returns
 * that view model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/** A view-model component: a provider per view-model class name. */
public abstract class ViewModelComponentBase {
    public abstract Map<String, Provider<ViewModel>> viewModelProviders();
}
