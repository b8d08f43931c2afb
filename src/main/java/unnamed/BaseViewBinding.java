/*
 * Subclasses pass in the list, empty view and title bar they found, so screens can reach them
 * through this shared type. localFieldCount goes straight to ViewDataBinding as the number of
 * observed fields; ActivityExchangeListBinding passes 1 for its title bar.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Parent of list screen bindings: a title bar, the list and the view shown when it is empty. */
public abstract class BaseViewBinding extends ViewDataBinding {
    public final LinearLayout emptyView;
    public final RecyclerView recycler;
    public final ViewTitlebarBinding titleBar;

    protected BaseViewBinding(DataBindingComponent component, View root, int localFieldCount,
            LinearLayout emptyView, RecyclerView recycler, ViewTitlebarBinding titleBar) {
        super(component, root, localFieldCount);
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }
}
