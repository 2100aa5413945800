package event;

/** Posted on the bus after gift income was converted, so screens that show it read it again. */
public class CashRefreshEvent {
}
