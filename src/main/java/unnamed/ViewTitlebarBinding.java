/*
 * Binding that looks up the back and title views once, at construction, and keeps them in final
 * fields for callers.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for view_titlebar: a back button and a centred title. */
public class ViewTitlebarBinding extends ViewDataBinding {
    public final ImageView back;
    public final TextView title;

    public ViewTitlebarBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // findViewById returns null when the root has no view with that id, so either field can be
        // null.
        this.back = root.findViewById(R.id.back);
        this.title = root.findViewById(R.id.title);
    }
}
