// Stand-in for the maker's com.qianfanyun.base.util.PublishTipUtil (a Kotlin object): the short tip shown after a publish.
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

public class PublishTipUtil {
    public static final PublishTipUtil INSTANCE = new PublishTipUtil();

    /** type 4: a post sent to a board from the background publish. */
    public void showTip(Context context, int type) {
        String text = type == 4 ? "发布成功，正在后台上传" : "发布成功";
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
