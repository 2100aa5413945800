/*
 * Binds the exact scheme notice to an Intent for MessageCommentNoticeActivity; ScreenSchemeHandler
 * adds the link's query parameters and the caller's extras.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.MessageCommentNoticeActivity;

/** notice://...: the comment notices. */
public class NoticeHandler extends ScreenSchemeHandler {
    public NoticeHandler() {
        super("notice");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, MessageCommentNoticeActivity.class);
    }
}
