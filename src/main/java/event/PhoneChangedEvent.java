package event;

/** Posted on the bus when the user's bound phone number changed. */
public class PhoneChangedEvent {
}
