/*
 * Gathers the views of the profile tab in one constructor pass: the nested title bar gets its own
 * binding over the included view, and every other row or label is a plain lookup by id. All fields
 * are final, so a binding stays tied to the root it was built on, and a new inflate needs a new
 * binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;

/** Binding for fragment_mine: the title bar, the user, the recent videos strip and the rows. */
public class FragmentMineBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final TextView userName;
    public final View userInfoExtra;
    public final TextView checkIn;
    public final View work;
    public final View exchange;
    public final View download;
    public final View historyOne;
    public final RecyclerView recentList;
    public final View historyZero;
    public final View settings;
    public final View feedback;
    public final View logout;
    public final TextView version;

    public FragmentMineBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The title bar is an included layout, so it is wrapped in a ViewTitlebarBinding built on
        // the found view instead of being kept as a bare View; if the title_bar id is missing,
        // that constructor gets null.
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.userName = root.findViewById(R.id.user_name);
        this.userInfoExtra = root.findViewById(R.id.user_info_extra);
        this.checkIn = root.findViewById(R.id.check_in);
        this.work = root.findViewById(R.id.work);
        this.exchange = root.findViewById(R.id.exchange);
        this.download = root.findViewById(R.id.download);
        this.historyOne = root.findViewById(R.id.history_one);
        this.recentList = root.findViewById(R.id.recent_list);
        this.historyZero = root.findViewById(R.id.history_zero);
        this.settings = root.findViewById(R.id.settings);
        this.feedback = root.findViewById(R.id.feedback);
        this.logout = root.findViewById(R.id.logout);
        this.version = root.findViewById(R.id.version);
    }
}
