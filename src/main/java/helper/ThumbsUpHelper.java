package helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.wangjing.utilslibrary.ActivityStackUtils;

/** What a like's answer brings besides the like: the red-packet task it counted towards. */
public class ThumbsUpHelper {
    public static void handle(ThumbsUpEntity data) {
        if (data == null || data.task_info == null || TextUtils.isEmpty(data.task_info.title)) {
            return;
        }
        Context context = ActivityStackUtils.getContext();
        if (context != null) {
            Toast.makeText(context, data.task_info.title, Toast.LENGTH_SHORT).show();
        }
    }
}
