/*
 * Binds the episode picker sheet: its count label, close control and episode grid are found once
 * by id, and btnClose is typed as a plain View, so any clickable view in the layout can serve.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;

/** Binding for fragment_movie_num: the episode count, a close button and the episode grid. */
public class FragmentMovieNumBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final View btnClose;
    public final RecyclerView recyclerView;

    public FragmentMovieNumBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.btnClose = root.findViewById(R.id.btn_close);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
