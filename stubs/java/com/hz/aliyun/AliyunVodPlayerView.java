// Stands in for the Aliyun player module's video view (com.hz.aliyun.AliyunVodPlayerView), which no
// registry serves. It decodes nothing: it keeps the source, auto play, speed, scale mode, loop and config it
// is given, shows the title and the state, has the "more" button of the control bar, and reports completion
// when onPlaybackEnd() is called. Its methods keep the short names the app calls.
package com.hz.aliyun;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.hz.aliyun.view.control.ControlView;

import unnamed.SpeedValue;

public class AliyunVodPlayerView extends RelativeLayout {
    /** Told the brightness (0 to 100) when the user changes it on the view. */
    public interface t {
        void a(int brightness);
    }

    /** A flag the app sets while setting the view up; this stand-in does not read it. */
    public boolean i;

    private final TextView info;
    private final TextView more;
    private UrlSource source;
    private PlayerConfig playerConfig = new PlayerConfig();
    private boolean autoPlay;
    private boolean playing;
    private boolean loop;
    private SpeedValue speed = SpeedValue.One;
    private IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    private IPlayer.OnCompletionListener completionListener;
    private ControlView.t showMoreListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setGravity(Gravity.CENTER);
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoParams.addRule(CENTER_IN_PARENT);
        addView(info, infoParams);
        more = new TextView(context);
        more.setText("更多");
        more.setTextColor(Color.WHITE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        more.setPadding(pad, pad, pad, pad);
        more.setOnClickListener(v -> {
            if (showMoreListener != null) showMoreListener.a();
        });
        LayoutParams moreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moreParams.addRule(ALIGN_PARENT_TOP);
        moreParams.addRule(ALIGN_PARENT_END);
        addView(more, moreParams);
        showState();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Part of the app's set-up; this stand-in has nothing to set up. */
    public void i0() {
    }

    /** Part of the app's set-up; this stand-in has nothing to set up. */
    public void x0(boolean on) {
    }

    /** Kept for the caller: this stand-in has no brightness gesture, so the listener is never told. */
    public void setOnScreenBrightness(t listener) {
    }

    public void setOnShowMoreClickListener(ControlView.t listener) {
        showMoreListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /** Nothing is decoded, so the decoder, mirror, rotation, bandwidth and brightness settings change nothing. */
    public void setEnableHardwareDecoder(boolean enable) {
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mode) {
    }

    public void setRenderRotate(IPlayer.RotateMode mode) {
    }

    public void setDefaultBandWidth(int bandWidth) {
    }

    public void setScreenBrightness(int brightness) {
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config;
    }

    /** Shows or hides the control bar's "more" button. */
    public void setControlBarCanShow(boolean canShow) {
        more.setVisibility(canShow ? VISIBLE : GONE);
    }

    /** Takes the source; it plays at once if auto play is on. */
    public void setLocalSource(UrlSource source) {
        this.source = source;
        playing = autoPlay;
        showState();
    }

    /** Resumes: plays the source again if auto play is on. */
    public void B0() {
        if (source != null && autoPlay) playing = true;
        showState();
    }

    /** Stops. */
    public void D0() {
        playing = false;
        showState();
    }

    /** Destroys: drops the source and the listeners. */
    public void z0() {
        playing = false;
        source = null;
        completionListener = null;
        showMoreListener = null;
        showState();
    }

    /** Plays the source again from its start. */
    public void U0() {
        playing = source != null;
        showState();
    }

    /** Playback of the source has reached its end: it starts over when looping, else completion is reported. */
    public void onPlaybackEnd() {
        if (loop) return;
        playing = false;
        showState();
        if (completionListener != null) completionListener.onCompletion();
    }

    public SpeedValue getCurrentSpeed() {
        return speed;
    }

    /** Sets the speed. */
    public void b0(SpeedValue speed) {
        this.speed = speed;
        showState();
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    /** Whether it loops. */
    public boolean u0() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    private void showState() {
        String title = source == null ? "" : source.getTitle() + "\n";
        String state = source == null ? "无视频" : playing ? "播放中" : "已停止";
        info.setText(title + state + " · " + speedText());
    }

    private String speedText() {
        switch (speed) {
            case OneQuartern: return "1.25x";
            case OneHalf: return "1.5x";
            case Twice: return "2x";
            default: return "1x";
        }
    }
}
