/*
 * Looks up the splash screen's error text and retry button once under the given root. A missing id
 * leaves its field null, and no fields are observed for rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for activity_splash: the failure message and the retry button. */
public class ActivitySplashBinding extends ViewDataBinding {
    public final TextView tvError;
    public final TextView btnRetry;

    public ActivitySplashBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.tvError = root.findViewById(R.id.tv_error);
        this.btnRetry = root.findViewById(R.id.btn_retry);
    }
}
