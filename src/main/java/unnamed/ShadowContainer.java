/*
 * Contract for a view that takes a background drawable, reports whether it draws a shadow, and
 * accepts padding reserved for that shadow.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface ShadowContainer {

    void setBackgroundDrawable(@Nullable Drawable background);

    boolean hasShadow();

    void setShadowPadding(int left, int top, int right, int bottom);
}
