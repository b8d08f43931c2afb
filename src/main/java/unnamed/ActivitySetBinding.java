/*
 * Looks up the settings screen's views once under the given root: the wrapped title bar, the
 * switch and three rows. The rows are typed as plain View, so only View methods such as click
 * listeners can be used on them without a cast.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for activity_set: the title bar, the setting switch and the clickable rows. */
public class ActivitySetBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final SwitchCompat settingSwitch;
    public final View clearCacheItem;
    public final View historyItem;
    public final View checkUpdateItem;

    public ActivitySetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The title bar binding shares this binding's component.
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.settingSwitch = root.findViewById(R.id.setting_switch);
        this.clearCacheItem = root.findViewById(R.id.clear_cache_item);
        this.historyItem = root.findViewById(R.id.history_item);
        this.checkUpdateItem = root.findViewById(R.id.check_update_item);
    }
}
