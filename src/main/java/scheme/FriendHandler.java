/*
 * Binds the exact scheme friend to an Intent for ChatFriendActivity; ScreenSchemeHandler adds the
 * link's query parameters and the caller's extras.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.ChatFriendActivity;

/** friend://...: the friend list. */
public class FriendHandler extends ScreenSchemeHandler {
    public FriendHandler() {
        super("friend");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, ChatFriendActivity.class);
    }
}
