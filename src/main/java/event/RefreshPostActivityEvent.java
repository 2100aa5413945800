package event;

/** Asks open thread pages to load their thread again (posted after the thread changed elsewhere). */
public class RefreshPostActivityEvent {
}
