package event;

/** Posted by a board tab's list when its refresh has finished. */
public class RefreshFinishEvent {
}
