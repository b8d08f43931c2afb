/*
 * Seek overlay that shows a forward or rewind icon and the formatted target time, judged against
 * where the seek started. computeSeekPosition shrinks a raw seek delta for longer media, clamps
 * the result to the range 0 to duration, and stores it in seekPosition for getSeekPosition.
 * updateHint refreshes the inherited iconView and timeView.
 */
package unnamed;

import android.app.Activity;

import com.hz.aliyun.R;

public class SeekHintView extends BaseSeekView {

    public int   startPosition = 0;
    public int   seekPosition  = 0;

    public SeekHintView(Activity activity, int startPosition) {
        super(activity);

        this.startPosition = startPosition;
        updateHint(startPosition);
    }

    public int getSeekPosition() {
        return seekPosition;
    }

    /**
     * The divide by 1000 treats duration as milliseconds. Example: 1,200,000 ms is 20 minutes,
     * with hour 0 and remainder 20, so the delta is divided by 3; a delta of 30000 becomes 10000,
     * and from 60000 the result is 70000.
     */
    public int computeSeekPosition(long duration, long currentPosition, long seekDelta) {
        long totalSecond = duration / 1000;
        long minute = totalSecond / 60;
        int hour = (int) (minute / 60);
        int remainder = (int) (minute % 60);
        long newPosition;

        if (hour >= 1)
            seekDelta /= 10;
        else if (remainder > 30)
            seekDelta /= 5;
        else if (remainder > 10)
            seekDelta /= 3;
        else if (remainder > 3)
            seekDelta /= 2;

        newPosition = seekDelta + currentPosition;

        if (newPosition < 0)
            newPosition = 0;

        // Clamps to duration before narrowing to int.
        seekPosition = (int) (newPosition >= duration ? duration : newPosition);
        return seekPosition;
    }

    public void updateHint(int progress) {
        // A progress equal to the start position shows the forward icon.
        if (progress >= startPosition) {
            iconView.setImageResource(R.drawable.alivc_seek_forward);
        } else {
            iconView.setImageResource(R.drawable.alivc_seek_rewind);
        }

        timeView.setText(TimeFormatter.format(progress));
    }
}
