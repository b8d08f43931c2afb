// Stands in for the Aliyun player module's "more" panel (com.hz.aliyun.view.more.ShowMoreView), which no
// registry serves: three radio groups (speed, scale mode, loop) checked from ShowMoreParams, whose changes
// go to the listeners the app sets. Its radio buttons carry the app's ids (layout view_show_more).
package com.hz.aliyun.view.more;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.aliyun.player.IPlayer;
import com.mm.qtmovie.R;

import unnamed.ShowMoreParams;
import unnamed.SpeedValue;

public class ShowMoreView extends FrameLayout {
    private final RadioGroup speedGroup;
    private final RadioGroup scaleModeGroup;
    private final RadioGroup loopGroup;

    public ShowMoreView(Activity activity, ShowMoreParams params) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.view_show_more, this, true);
        speedGroup = findViewById(R.id.rg_speed);
        scaleModeGroup = findViewById(R.id.rg_scale_mode);
        loopGroup = findViewById(R.id.rg_loop);
        speedGroup.check(speedId(params.getSpeed()));
        scaleModeGroup.check(scaleModeId(params.getScaleMode()));
        loopGroup.check(params.isLoop() ? R.id.rb_like_yes : R.id.rb_like_no);
    }

    public void setOnSpeedCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        speedGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnScaleModeCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        scaleModeGroup.setOnCheckedChangeListener(listener);
    }

    public void setOnLoopCheckedChangedListener(RadioGroup.OnCheckedChangeListener listener) {
        loopGroup.setOnCheckedChangeListener(listener);
    }

    private static int speedId(SpeedValue speed) {
        if (speed == SpeedValue.OneQuartern) return R.id.rb_speed_onequartern;
        if (speed == SpeedValue.OneHalf) return R.id.rb_speed_onehalf;
        if (speed == SpeedValue.Twice) return R.id.rb_speed_twice;
        return R.id.rb_speed_normal;
    }

    private static int scaleModeId(IPlayer.ScaleMode mode) {
        if (mode == IPlayer.ScaleMode.SCALE_ASPECT_FILL) return R.id.rb_scale_aspect_fill;
        if (mode == IPlayer.ScaleMode.SCALE_TO_FILL) return R.id.rb_scale_to_fill;
        return R.id.rb_scale_aspect_fit;
    }
}
