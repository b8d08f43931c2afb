// Stands in for the Aliyun player module's control bar (com.hz.aliyun.view.control.ControlView), which no
// registry serves: only its "more" listener type, which the player view stand-in calls.
package com.hz.aliyun.view.control;

public class ControlView {
    /** Called when the "more" button is tapped. */
    public interface t {
        void a();
    }
}
