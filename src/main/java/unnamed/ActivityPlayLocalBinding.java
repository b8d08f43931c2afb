/*
 * Has the same player and detail fields as the streaming player's binding, but no action texts and
 * no overlay. Each view is looked up once by id under the given root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hz.aliyun.AliyunVodPlayerView;
import com.mm.qtmovie.R;

/** Binding for activity_play_local: the player and the video's details below it. */
public class ActivityPlayLocalBinding extends ViewDataBinding {
    public final AliyunVodPlayerView videoView;
    public final TextView tvTitle;
    public final TextView tvDirector;
    public final TextView tvActor;
    public final TextView tvContent;

    /**
     * Missing ids leave their fields null. Nothing is observed, so the owning code sets the texts
     * itself.
     */
    public ActivityPlayLocalBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.videoView = root.findViewById(R.id.video_view);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvDirector = root.findViewById(R.id.tv_director);
        this.tvActor = root.findViewById(R.id.tv_actor);
        this.tvContent = root.findViewById(R.id.tv_content);
    }
}
