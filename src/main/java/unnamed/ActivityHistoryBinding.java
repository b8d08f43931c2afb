/*
 * Holds the history screen's views, each found by id under the given root. This screen builds its
 * own top bar instead of using a shared title bar binding, so the back, title and edit views are
 * plain fields here. No observed fields are declared, so the activity drives every view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;

/** Binding for activity_history: its own top bar with an edit switch, the list and the edit bar. */
public class ActivityHistoryBinding extends ViewDataBinding {
    public final ViewGroup titleBar;
    public final ImageView back;
    public final TextView title;
    public final TextView edit;
    public final RecyclerView recyclerView;
    public final ViewGroup editBar;
    public final TextView selectAll;
    public final TextView delete;

    /**
     * A lookup that finds no view leaves its field null, and nothing is checked here, so root must
     * be the inflated history layout.
     */
    public ActivityHistoryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.titleBar = root.findViewById(R.id.title_bar);
        this.back = root.findViewById(R.id.back);
        this.title = root.findViewById(R.id.title);
        this.edit = root.findViewById(R.id.edit);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.editBar = root.findViewById(R.id.edit_bar);
        this.selectAll = root.findViewById(R.id.select_all);
        this.delete = root.findViewById(R.id.delete);
    }
}
