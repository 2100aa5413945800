// Stand-in for the live-streaming SDK's background music (streaming.MusicManager): no audio mixer runs here, it keeps which song plays.
package streaming

object MusicManager {
    var path: String? = null
        private set

    @JvmStatic
    fun play(path: String?) {
        this.path = path
    }

    @JvmStatic
    fun isPlaying(): Boolean = path != null

    @JvmStatic
    fun stop() {
        path = null
    }
}
