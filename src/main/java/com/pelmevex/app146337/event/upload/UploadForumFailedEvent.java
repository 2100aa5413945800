package com.pelmevex.app146337.event.upload;

/** A thread failed to publish. */
public class UploadForumFailedEvent {
}
