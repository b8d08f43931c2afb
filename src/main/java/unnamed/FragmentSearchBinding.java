/*
 * Resolves every view of the search screen by id in one constructor pass. Each panel is kept as a
 * ViewGroup next to the views inside it, so a caller can show or hide a whole panel through its
 * container while it fills the panel's tags, count or list through the inner fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.mm.qtmovie.R;

/** Binding for fragment_search: the search box and the hot, history and result panels. */
public class FragmentSearchBinding extends ViewDataBinding {
    public final ViewGroup topBar;
    public final EditText searchInput;
    public final ViewGroup hotPanel;
    /**
     * The lookup casts to TagFlowLayout; if the view under hot_tags is of another class,
     * construction throws ClassCastException.
     */
    public final TagFlowLayout hotTags;
    public final ViewGroup historyPanel;
    public final View clearHistory;
    /**
     * historyTags is a FlexboxLayout, not a TagFlowLayout like hotTags, so code written for one
     * tag area cannot be used on the other.
     */
    public final FlexboxLayout historyTags;
    public final ViewGroup resultPanel;
    public final TextView resultCount;
    public final RecyclerView resultList;
    public final ProgressBar progress;
    public final View emptyView;

    public FragmentSearchBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.topBar = root.findViewById(R.id.top_bar);
        this.searchInput = root.findViewById(R.id.search_input);
        this.hotPanel = root.findViewById(R.id.hot_panel);
        this.hotTags = root.findViewById(R.id.hot_tags);
        this.historyPanel = root.findViewById(R.id.history_panel);
        this.clearHistory = root.findViewById(R.id.clear_history);
        this.historyTags = root.findViewById(R.id.history_tags);
        this.resultPanel = root.findViewById(R.id.result_panel);
        this.resultCount = root.findViewById(R.id.result_count);
        this.resultList = root.findViewById(R.id.result_list);
        this.progress = root.findViewById(R.id.progress);
        this.emptyView = root.findViewById(R.id.empty_view);
    }
}
