/*
 * Click handler that resets the activity's live recorder and then refreshes it, doing nothing when
 * there is no recorder.
 */
package com.pelmevex.app146337.activity.live

import android.view.View

class ControllerClickListener
    (private val activity: StartLiveActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.liveRecorder != null) {
            activity.liveRecorder!!.reset()
            activity.liveRecorder!!.refresh()
        }
    }
}
