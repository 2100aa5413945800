package com.pelmevex.app146337.event.upload;

/** A pai failed to publish. */
public class UploadPaiFailedEvent {
}
