/*
 * Holds direct references to the download screen's views, each looked up once by id under the
 * given root, so callers reach them without searching again. The superclass is given zero observed
 * fields, so nothing here is rebound by data changes; the owning code sets and listens to these
 * views itself.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.mm.qtmovie.R;

/** Binding for activity_down_load: a top bar with the two tabs, their pages and the edit bar. */
public class ActivityDownLoadBinding extends ViewDataBinding {
    public final ViewGroup statusBar;
    public final ImageView backButton;
    public final SegmentTabLayout tabLayout;
    public final TextView editButton;
    public final ViewPager viewPager2;
    public final ViewGroup bottomBar;
    public final TextView deleteButton;
    public final TextView confirmButton;

    /**
     * Each lookup searches below root, and an id missing from the inflated layout leaves its field
     * null, so root must be the inflated activity_down_load view.
     */
    public ActivityDownLoadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.statusBar = root.findViewById(R.id.status_bar);
        this.backButton = root.findViewById(R.id.back_button);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.editButton = root.findViewById(R.id.edit_button);
        this.viewPager2 = root.findViewById(R.id.view_pager2);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }
}
