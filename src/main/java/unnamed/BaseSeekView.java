/*
 * Builds a vertical, centered column in code: an icon above white time text. Subclasses reach both
 * views through the protected fields to set the icon and the time.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The hint shown while seeking: an icon above a time text.
 */
public class BaseSeekView extends LinearLayout {
    protected ImageView iconView;
    protected TextView timeView;

    public BaseSeekView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        iconView = new ImageView(activity);
        timeView = new TextView(activity);
        timeView.setTextColor(Color.WHITE);
        addView(iconView);
        addView(timeView);
    }
}
