// Stand-in for the live-streaming SDK's player (streaming.LivePlayer): no stream can be fetched here; it plays an address while this process pushes it (LiveController) and reports the end as the SDK would.
package streaming

import android.os.Handler
import android.os.Looper

class LivePlayer {
    interface Listener {
        fun onPlaying()
        fun onEnded()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var url: String? = null
    private var listener: Listener? = null
    private val watch = object : Runnable {
        override fun run() {
            val l = listener ?: return
            if (LiveController.isStreaming(url)) {
                handler.postDelayed(this, 1000)
            } else {
                listener = null
                l.onEnded()
            }
        }
    }

    /** Plays url; the listener hears onPlaying, then onEnded once nobody pushes it (checked each second). */
    fun play(url: String?, listener: Listener) {
        this.url = url
        this.listener = listener
        handler.removeCallbacks(watch)
        if (LiveController.isStreaming(url)) listener.onPlaying()
        handler.post(watch)
    }

    fun release() {
        listener = null
        handler.removeCallbacks(watch)
    }
}
