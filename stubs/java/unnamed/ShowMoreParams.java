// Stands in for the Aliyun player module's "more" dialog values, which no registry serves: the speed,
// scale mode and loop flag that ShowMoreView starts from.
package unnamed;

import com.aliyun.player.IPlayer;

public class ShowMoreParams {
    private SpeedValue speed;
    private IPlayer.ScaleMode scaleMode;
    private boolean loop;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public IPlayer.ScaleMode getScaleMode() {
        return scaleMode;
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }
}
