/*
 * Builds a QfMessage from the logged-in user to the greeted user, with the server's greeting as
 * its text, and hands it to ImCore; the given listener receives the send result.
 */
package im;

import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import org.json.JSONException;
import org.json.JSONObject;

import account.UserManager;

/** Sends the greeting that the server made for a say-hi as a chat message to the greeted user. */
public class PaiMessageHelper {
    public static final PaiMessageHelper INSTANCE = new PaiMessageHelper();

    public void sendHiMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        QfMessage message = new QfMessage();
        // Both uids are turned into text by concatenation, since the message holds its addresses
        // as strings.
        message.setFrom("" + UserManager.getInstance().getUid());
        message.setTo("" + data.getUid());
        message.setContent(data.getMessage());
        // The recipient's nickname and avatar travel in ext; a JSONException is only printed, and
        // the message is still sent with whatever ext holds.
        JSONObject ext = new JSONObject();
        try {
            ext.put("to_nickname", data.getUsername());
            ext.put("to_avatar", data.getAvatar());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setExt(ext);
        ImCore.INSTANCE.sendMessage(message, listener);
    }
}
