package event;

/** Posted when a background upload's progress or state changed, so the pages that list uploads refresh. */
public class UploadRefreshEventB {
}
