/*
 * Dialog button handler that first dismisses the dialog and then acts on the action string.
 * "music" stops music and closes it in the live controller, "living" finishes the activity, and
 * any other value does nothing after the dismissal.
 */
package com.pelmevex.app146337.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import streaming.LiveController
import streaming.MusicManager

class DialogActionClickListener
    (private val dialog: Custom2btnDialog?, private val action: String?, private val activity: StartLiveActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog!!.dismiss()
        if (action == "music") {
            MusicManager.stop()
            // Music state and views are cleared only when closeMusic reports success. Otherwise a
            // short failure toast is shown and the flags, path and name stay as they were.
            if (LiveController.closeMusic()) {
                activity.isMusicPlaying = false
                activity.isMusicClosed = true
                activity.binding.musicLayout.visibility = View.GONE
                activity.binding.musicControl.visibility = View.GONE
                activity.musicPath = null
                activity.musicName = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            activity.finish()
        }
    }
}
