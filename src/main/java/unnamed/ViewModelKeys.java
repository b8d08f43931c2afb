/*
 * Static-only holder; viewModelKey returns QTViewModel's fully qualified class name, the one key
 * shown here.
 */
package unnamed;

import com.mm.qtmovie.base.QTViewModel;

/** The key under which the component provides each view model: its class name. */
public final class ViewModelKeys {
    private ViewModelKeys() {
    }

    public static String viewModelKey() {
        return QTViewModel.class.getName();
    }
}
