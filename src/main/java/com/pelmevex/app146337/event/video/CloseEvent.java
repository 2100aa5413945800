package com.pelmevex.app146337.event.video;

/**
 * A bus event: the video screens of a publish (the recorder, the recorded videos) close.
 */
public class CloseEvent {
}
