package event;

/** Posted when a background upload has finished, so the pages that show its result refresh. */
public class UploadRefreshEventD {
}
