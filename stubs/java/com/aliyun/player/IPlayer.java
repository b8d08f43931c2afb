// Stands in for the Aliyun player SDK's player interface (com.aliyun.player.IPlayer), which no registry
// serves: only the listener and the enums the app and the player view stand-in use.
package com.aliyun.player;

public interface IPlayer {
    interface OnCompletionListener {
        void onCompletion();
    }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    enum MirrorMode { NONE }

    enum RotateMode { ROTATE_0 }
}
