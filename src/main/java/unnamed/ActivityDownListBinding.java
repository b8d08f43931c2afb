/*
 * View binding for the download list screen, exposing only its list.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;

/** Binding for activity_down_list: the list of download tasks. */
public class ActivityDownListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ActivityDownListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Looked up once at construction; if the layout lacks recycler_view, the field is null.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
