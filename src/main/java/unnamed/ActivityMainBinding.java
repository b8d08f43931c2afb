/*
 * Looks up the main screen's pager and its bottom tab bar once, by id, under the given root; a
 * missing id leaves its field null. No observed fields are declared, so nothing here rebinds on
 * data changes.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevan.lib.widget.viewpager.SuperViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.mm.qtmovie.R;

/** Binding for activity_main: the page pager and the bottom tab bar. */
public class ActivityMainBinding extends ViewDataBinding {
    public final SuperViewPager viewPager;
    public final CommonTabLayout tabLayout;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.tabLayout = root.findViewById(R.id.tab_layout);
    }
}
