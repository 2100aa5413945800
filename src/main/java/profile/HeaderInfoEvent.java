package profile;

/** One header field (key, e.g. "avatar" or "username") of the user's profile changed to value. */
public class HeaderInfoEvent {
    private final String key;
    private final String value;

    public HeaderInfoEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
