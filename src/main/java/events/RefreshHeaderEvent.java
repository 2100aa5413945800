package events;

/** Asks the open profile page to redraw its header. */
public class RefreshHeaderEvent {
}
