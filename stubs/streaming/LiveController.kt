// Stand-in for the live-streaming SDK's push controller (streaming.LiveController): no encoder runs here, it keeps the session (the push address, its restarts) that a player in this process can ask for.
package streaming

object LiveController {
    /** The address being pushed to; null while no live is streaming. */
    var pushUrl: String? = null
        private set
    var restarts = 0
        private set

    @JvmStatic
    fun startStreaming(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        pushUrl = url
        restarts = 0
        return true
    }

    @JvmStatic
    fun isStreaming(url: String?): Boolean = url != null && url == pushUrl

    @JvmStatic
    fun restartStreaming() {
        if (pushUrl != null) restarts++
    }

    @JvmStatic
    fun stopStreaming() {
        pushUrl = null
    }

    /** Takes the music track out of the stream: it worked once no music plays. */
    @JvmStatic
    fun closeMusic(): Boolean = !MusicManager.isPlaying()
}
