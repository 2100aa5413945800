/*
 * Singleton fed by the IM layer. Each received message posts a notification whose id is the hash
 * of the sender's uid, so a newer message from the same user replaces that user's earlier
 * notification. The fields visible and unnotified are state shared with the screen lifecycle:
 * onStart and onResume set visible, and onResume also sets the count back to 0.
 */
package im;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Chat.ChatActivity;
import com.pelmevex.app146337.util.MessageUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ActivityStackUtils;

/**
 * Raises a notification for each IM message received, unless its chat is the screen on top; a
 * tap opens the chat. Counts the messages received while the app is in the background.
 */
public class MessageNotifier {
    public static final MessageNotifier INSTANCE = new MessageNotifier();
    private static final String CHANNEL = "im_message";
    public int unnotified;
    public boolean visible;

    public void onStart() {
        visible = true;
    }

    public void onResume() {
        visible = true;
        unnotified = 0;
    }

    public void onMessageReceived(QfMessage message) {
        // Counted before the open-chat check, so even a message for the chat on top adds to the
        // count while visible is false.
        if (!visible) unnotified++;
        Activity top = ActivityStackUtils.getTopActivity();
        // No notification when the top screen is a chat that is not finishing and whose partner is
        // the sender.
        if (top instanceof ChatActivity && !top.isFinishing() && message.getFrom().equals(ChatActivity.toUserUid)) return;
        Context context = ActivityStackUtils.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Notifications need a channel from API 26 on; creating one with an id that already
            // exists does not make a second channel, so this can run for each message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        String nickname = message.getStringExt("from_nickname");
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("uid", message.getFrom());
        intent.putExtra("nickname", nickname);
        intent.putExtra("headimagename", message.getStringExt("from_avatar"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code and notification id are both the sender's uid hash, so each sender has one
        // entry, and FLAG_UPDATE_CURRENT puts the latest nickname and avatar into the intent.
        PendingIntent open = PendingIntent.getActivity(context, message.getFrom().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // An empty nickname falls back to the app name as the title; auto-cancel removes the
        // notification when it is tapped.
        manager.notify(message.getFrom().hashCode(), new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(nickname.isEmpty() ? context.getString(R.string.app_name) : nickname)
                .setContentText(MessageUtils.getMessageDigest(message))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
