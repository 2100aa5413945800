// Stand-in for the live-streaming SDK's camera recorder (streaming.LiveRecorder): no camera runs here; it keeps the preview's state, waits out the count-down and tells its listener what the SDK would.
package streaming

import android.os.Handler
import android.os.Looper
import com.qianfanyun.base.live.listener.StreamSessionListener

class LiveRecorder {
    var sessionListener: StreamSessionListener? = null
    var previewing = false
        private set
    private val handler = Handler(Looper.getMainLooper())

    fun startPreview() {
        previewing = true
    }

    /** Calls back after delayMillis unless reset() comes first. */
    fun startAfter(delayMillis: Long, callback: DelayCallback) {
        handler.postDelayed({ callback.onDelayed() }, delayMillis)
    }

    /** Drops the pending count-down and closes the preview. */
    fun reset() {
        handler.removeCallbacksAndMessages(null)
        previewing = false
    }

    /** Opens the preview again; a live that was streaming has to be restarted, as the SDK reports. */
    fun refresh() {
        previewing = true
        if (LiveController.pushUrl != null) sessionListener?.onRestartStreamingHandled(0)
    }
}
