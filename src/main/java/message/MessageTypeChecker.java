package message;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** What kind of chat message a message is. */
public class MessageTypeChecker {
    /** The ext keys that make a text message a card, packet, hint or service push. */
    private static final String[] CARD_KEYS = {"sys_msg", "sensitive_hint", "red_packet", "card", "sayHi", "encounter",
            "showType", "classify_temp", "classify_info", "shareInfo", "group_notice", "meet_tips", "limitedStr"};

    /** A plain text message: type 1 with none of the card ext keys. */
    public static boolean isTextMessage(QfMessage message) {
        if (message.getType() != 1) return false;
        for (String key : CARD_KEYS) {
            if (message.containsKey(key)) return false;
        }
        return true;
    }

    /** A message this version cannot show (the server sends "limitedStr" in its place). */
    public static boolean isLimited(QfMessage message) {
        return message.containsKey("limitedStr");
    }
}
