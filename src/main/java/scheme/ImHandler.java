/*
 * Binds the exact scheme im to an Intent for ChatActivity; ScreenSchemeHandler turns uid, nickname
 * and headimagename into String extras.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.ChatActivity;

/** im://chat?uid=N&nickname=..&headimagename=..: a chat with one user. */
public class ImHandler extends ScreenSchemeHandler {
    public ImHandler() {
        super("im");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, ChatActivity.class);
    }
}
