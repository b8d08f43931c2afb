/*
 * Gives the movie list screen its title bar, the pull-to-refresh layout and the list inside it,
 * each looked up once under the given root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mm.qtmovie.R;

/** Binding for activity_movie_list: the title bar and a list under pull to refresh. */
public class ActivityMovieListBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ActivityMovieListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The title bar is wrapped in its own binding that shares this component, so its children
        // are reached through titleBar and not through fields here.
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
