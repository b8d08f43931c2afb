/*
 * Looks up the title, the badge and the episode grid once by id in the constructor; callers then
 * set the texts and attach an adapter to recyclerView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;

/** Binding for fragment_down_num: the video name, the task count badge and the episode grid. */
public class FragmentDownNumBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView badge;
    public final RecyclerView recyclerView;

    public FragmentDownNumBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding that this binding observes no fields, so it never rebinds on
        // its own.
        super(component, root, 0);
        this.title = root.findViewById(R.id.title);
        this.badge = root.findViewById(R.id.badge);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
