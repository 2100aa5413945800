package event;

/** Posted on the app bus when a screen's data is out of date (e.g. an expired registration code) and listeners should reload. */
public class RefreshEvent {
}
