/*
 * Binds the exact scheme group to an Intent for ApplyAddGroupActivity; ScreenSchemeHandler turns
 * gid into a String extra and adds the caller's extras.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.ApplyAddGroupActivity;

/** group://...?gid=N: applying to join a chat group. */
public class GroupHandler extends ScreenSchemeHandler {
    public GroupHandler() {
        super("group");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, ApplyAddGroupActivity.class);
    }
}
