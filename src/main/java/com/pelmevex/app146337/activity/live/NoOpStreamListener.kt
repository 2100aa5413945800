/*
 * Stream session listener that ignores both the audio-record failure and the restart
 * notifications.
 */
package com.pelmevex.app146337.activity.live

import com.qianfanyun.base.live.listener.StreamSessionListener

class NoOpStreamListener : StreamSessionListener {
    override fun onRecordAudioFailedHandled(code: Int) {}
    override fun onRestartStreamingHandled(code: Int) {}
}
