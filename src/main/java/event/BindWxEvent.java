package event;

/** Posted on the bus when a WeChat account was bound to the user (nickname: the WeChat name). */
public class BindWxEvent {
    private final String nickname;

    public BindWxEvent(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
