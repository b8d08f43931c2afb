/*
 * Finds the share tab's views once: the included title bar is wrapped in its own
 * ViewTitlebarBinding, and ShareFragment writes to shareText and listens on btnShare.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for fragment_share: the title bar, the text to share and the share button. */
public class FragmentShareBinding extends ViewDataBinding {
    public final ViewTitlebarBinding titleBar;
    public final TextView shareText;
    public final TextView btnShare;

    public FragmentShareBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // ShareFragment reaches back and title through this nested binding, so the included layout
        // has to carry both views.
        this.titleBar = new ViewTitlebarBinding(component, root.findViewById(R.id.title_bar));
        this.shareText = root.findViewById(R.id.share_text);
        this.btnShare = root.findViewById(R.id.btn_share);
    }
}
