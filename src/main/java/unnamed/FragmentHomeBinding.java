/*
 * Finds the home page's status bar spacer, banner pager and section grid once by id, so the home
 * page works on them through these final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.lib.data.model.CarouselModel;
import com.mm.qtmovie.R;

/** Binding for fragment_home: the status bar space, the banner and the sections grid. */
public class FragmentHomeBinding extends ViewDataBinding {
    public final View statusBarView;
    /**
     * The lookup casts to BannerViewPager at assignment, so if the view under banner_view is of
     * another class the constructor throws ClassCastException.
     */
    public final BannerViewPager<CarouselModel> bannerView;
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.statusBarView = root.findViewById(R.id.status_bar_view);
        this.bannerView = root.findViewById(R.id.banner_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
