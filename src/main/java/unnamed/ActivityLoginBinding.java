/*
 * Exposes only the login screen's title bar, which is wrapped in its own ViewTitlebarBinding over
 * the included view. The rest of the screen has no field here.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for activity_login: the title bar above the container of the login and register pages. */
public class ActivityLoginBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;

    public ActivityLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
    }
}
