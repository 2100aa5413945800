/*
 * Delay callback that sends message 100 to the activity's live handler, unless the activity has
 * stopped.
 */
package com.pelmevex.app146337.activity.live

import streaming.DelayCallback

class DelayedStartHandler(private val activity: StartLiveActivity) : DelayCallback {

    override fun onDelayed() {
        if (!activity.isStopped) {
            activity.liveHandler.sendEmptyMessage(100)
        }
    }
}
