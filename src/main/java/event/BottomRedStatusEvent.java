package event;

/** The red-packet corner of a thread was tapped: the page goes to its reward. */
public class BottomRedStatusEvent {
}
