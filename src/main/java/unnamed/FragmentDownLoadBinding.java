/*
 * Holds the two views of the download sheet, each looked up once by id when the binding is built,
 * so callers set their listeners straight on myDownload and btnClose.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for fragment_down_load: the link to the downloads and the close button. */
public class FragmentDownLoadBinding extends ViewDataBinding {
    public final TextView myDownload;
    public final TextView btnClose;

    public FragmentDownLoadBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.myDownload = root.findViewById(R.id.my_download);
        this.btnClose = root.findViewById(R.id.btn_close);
    }
}
