package wallet;

/** Posted on the bus after a withdrawal request succeeded. */
public class WithdrawalSuccessEvent {
}
