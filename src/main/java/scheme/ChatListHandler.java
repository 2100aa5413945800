/*
 * Binds the exact scheme chatlist to a plain Intent for ChatRecentlyActivity; ScreenSchemeHandler
 * then copies the link's query and the caller's extras onto it.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.ChatRecentlyActivity;

/** chatlist://...: the recent chats. */
public class ChatListHandler extends ScreenSchemeHandler {
    public ChatListHandler() {
        super("chatlist");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, ChatRecentlyActivity.class);
    }
}
