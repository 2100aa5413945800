package event;

/** Asks the columns of the channel whose tag this is to load again from their first page. */
public class ChannelRefreshEvent {
    private final String tag;

    public ChannelRefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
