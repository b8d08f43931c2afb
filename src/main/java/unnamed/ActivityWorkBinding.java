/*
 * Looks up the task screen's views once under the given root. These are the title bar wrapped in
 * its own binding, the score text, and the LinearLayout that holds the task rows. Missing ids
 * leave their fields null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for activity_work: the title bar, the score and the rows of tasks. */
public class ActivityWorkBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final TextView scoreView;
    public final LinearLayout fl;

    public ActivityWorkBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.scoreView = root.findViewById(R.id.score_view);
        this.fl = root.findViewById(R.id.fl);
    }
}
