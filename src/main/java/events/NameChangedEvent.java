package events;

/** The user changed their user name. */
public class NameChangedEvent {
    private final String name;

    public NameChangedEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
