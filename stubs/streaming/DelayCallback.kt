// Stand-in for the live-streaming SDK's delay callback (streaming.DelayCallback).
package streaming

/** Told once a delay asked of the recorder (LiveRecorder.startAfter) has passed. */
fun interface DelayCallback {
    fun onDelayed()
}
