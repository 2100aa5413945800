package live;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.live.StartLiveActivity;

/** Live shows: opening the screen that starts one (create_live links). */
public class LiveHelper {
    public static void openCreateLive(Context context) {
        Intent intent = new Intent(context, StartLiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
