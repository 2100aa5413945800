// Stand-in for the maker's live library's session listener (com.qianfanyun.base.live.listener.StreamSessionListener).
package com.qianfanyun.base.live.listener;

/** What the push session tells its screen: the microphone failed, or the stream must be restarted. */
public interface StreamSessionListener {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
