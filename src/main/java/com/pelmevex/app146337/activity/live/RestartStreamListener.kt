/*
 * Stream session listener that restarts streaming when told to restart and ignores audio-record
 * failures.
 */
package com.pelmevex.app146337.activity.live

import com.qianfanyun.base.live.listener.StreamSessionListener
import streaming.LiveController

class RestartStreamListener : StreamSessionListener {

    override fun onRecordAudioFailedHandled(code: Int) {}
    override fun onRestartStreamingHandled(code: Int) {
        LiveController.restartStreaming()
    }
}
