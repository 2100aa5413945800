package com.pelmevex.app146337.activity.Chat;

/**
 * The incoming video call, opened by CallReceiver with the voice call's extras; like the voice screen it shows
 * the caller's name, as no video engine is rebuilt here.
 */
public class VideoCallActivity extends VoiceCallActivity {
}
