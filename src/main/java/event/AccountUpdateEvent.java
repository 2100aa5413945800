package event;

/** Posted when the saved account shown at an adapter position of the account list has changed. */
public class AccountUpdateEvent {
    private final int position;

    public AccountUpdateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
