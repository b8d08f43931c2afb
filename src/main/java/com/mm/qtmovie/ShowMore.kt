/*
 * Opens the player's settings dialog on each call and returns it. The dialog's view is seeded from
 * the player's current speed, scale mode and u0() value, and each radio-group change goes straight
 * back to the same player.
 */
package com.mm.qtmovie

import android.app.Activity
import com.aliyun.player.IPlayer
import com.hz.aliyun.AliyunVodPlayerView
import com.hz.aliyun.view.more.ShowMoreView
import unnamed.ShowMoreDialog
import unnamed.ShowMoreParams
import unnamed.SpeedValue

/**
 * The players' "more" dialog. A new dialog and view are built on every open, seeded with the
 * player's current speed, scale mode and loop flag.
 */
fun showMoreDialog(activity: Activity, mAliyunVodPlayerView: AliyunVodPlayerView): ShowMoreDialog {
    val showMoreDialog = ShowMoreDialog(activity)
    val params = ShowMoreParams().apply {
        setSpeed(mAliyunVodPlayerView.currentSpeed)
        setScaleMode(mAliyunVodPlayerView.scaleMode)
        setLoop(mAliyunVodPlayerView.u0())
    }
    val showMore = ShowMoreView(activity,params)
    showMoreDialog.setContentView(showMore)
    showMoreDialog.show()
    // Listeners are attached after show(). Each of the four speed ids picks one SpeedValue passed
    // to b0, and any other id is ignored.
    showMore.setOnSpeedCheckedChangedListener { _, checkedId ->
        when (checkedId) {
            R.id.rb_speed_normal -> mAliyunVodPlayerView.b0(SpeedValue.One)
            R.id.rb_speed_onequartern -> mAliyunVodPlayerView.b0(SpeedValue.OneQuartern)
            R.id.rb_speed_onehalf -> mAliyunVodPlayerView.b0(SpeedValue.OneHalf)
            R.id.rb_speed_twice -> mAliyunVodPlayerView.b0(SpeedValue.Twice)
        }
    }
    showMore.setOnScaleModeCheckedChangedListener { _, checkedId ->
        val scaleMode = when (checkedId) {
            // An unrecognised id falls back to SCALE_ASPECT_FIT rather than leaving the mode
            // unchanged.
            R.id.rb_scale_aspect_fill -> IPlayer.ScaleMode.SCALE_ASPECT_FILL
            R.id.rb_scale_aspect_fit -> IPlayer.ScaleMode.SCALE_ASPECT_FIT
            R.id.rb_scale_to_fill -> IPlayer.ScaleMode.SCALE_TO_FILL
            else -> IPlayer.ScaleMode.SCALE_ASPECT_FIT
        }
        mAliyunVodPlayerView.setScaleMode(scaleMode)
    }
    // Any checked id other than rb_like_yes turns looping off.
    showMore.setOnLoopCheckedChangedListener { _, checkedId ->
        mAliyunVodPlayerView.setLoop(checkedId == R.id.rb_like_yes)
    }
    return showMoreDialog
}
