/*
 * A binding with no bound views for activity_base, created by DataBinderMapperImpl.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for the library's activity_base: the frame whose container holds each page. */
public class ActivityBaseBinding extends ViewDataBinding {
    public ActivityBaseBinding(DataBindingComponent component, View root) {
        // The 0 means the binding observes no local fields.
        super(component, root, 0);
    }
}
