package event;

/** Posted on the bus when a third-party account was bound (type: "qq", "wechat" or "weibo"). */
public class ThirdBindEvent {
    private final String type;

    public ThirdBindEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
