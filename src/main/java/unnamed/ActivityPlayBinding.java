/*
 * Looks up the player screen's views once by id under the given root. The activity gets direct
 * fields for the player view, its action texts, the video's detail texts and the overlay frame. No
 * observed fields are declared, so every value is set by the code that owns this binding and none
 * by rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hz.aliyun.AliyunVodPlayerView;
import com.mm.qtmovie.R;

/** Binding for activity_play: the player, its actions, the video's texts and the panel overlay. */
public class ActivityPlayBinding extends ViewDataBinding {
    public final AliyunVodPlayerView videoView;
    public final TextView tvFavorite;
    public final TextView tvDrama;
    public final TextView tvDownload;
    public final TextView tvTitle;
    public final TextView tvDirector;
    public final TextView tvActor;
    public final TextView tvContent;
    public final FrameLayout playOverlay;

    /**
     * An id missing from the inflated layout leaves its field null, so root must be the inflated
     * activity_play view.
     */
    public ActivityPlayBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.videoView = root.findViewById(R.id.video_view);
        this.tvFavorite = root.findViewById(R.id.tv_favorite);
        this.tvDrama = root.findViewById(R.id.tv_drama);
        this.tvDownload = root.findViewById(R.id.tv_download);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvDirector = root.findViewById(R.id.tv_director);
        this.tvActor = root.findViewById(R.id.tv_actor);
        this.tvContent = root.findViewById(R.id.tv_content);
        this.playOverlay = root.findViewById(R.id.play_overlay);
    }
}
