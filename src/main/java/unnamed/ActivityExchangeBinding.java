/*
 * Caches the exchange screen's views by id under the given root. The title bar is not a plain
 * view: the included view is wrapped in its own ViewTitlebarBinding, so its children are reached
 * through titleBar.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for activity_exchange: the title bar, the score, the link to the log and the exchange items. */
public class ActivityExchangeBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final TextView scoreView;
    public final View exchangeListButton;
    public final ViewGroup fl;

    public ActivityExchangeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The nested binding is built over the included view and shares this binding's component.
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.scoreView = root.findViewById(R.id.score_view);
        this.exchangeListButton = root.findViewById(R.id.exchange_list_button);
        this.fl = root.findViewById(R.id.fl);
    }
}
