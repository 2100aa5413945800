package event;

/** Asks the special-topic screen to show the full-screen start ad in place. */
public class ShowFullAdEvent {
}
