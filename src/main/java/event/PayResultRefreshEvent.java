package event;

/** Posted on the bus when a payment's outcome means the wallet should be read again. */
public class PayResultRefreshEvent {
}
