package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/** A view-model component: a provider per view-model class name. */
public abstract class ViewModelComponentBase {
    public abstract Map<String, ObjectProvider<ViewModel>> viewModelProviders();
}
