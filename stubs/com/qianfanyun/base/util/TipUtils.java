// Stand-in for the maker's com.qianfanyun.base.util.TipUtils: the short tips shown after a user action.
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

public class TipUtils {
    public static final TipUtils INSTANCE = new TipUtils();

    /** type 1: liked, 2: followed, 3: collected; other types show nothing. */
    public void showTip(Context context, int type) {
        String text;
        switch (type) {
            case 1: text = "点赞成功"; break;
            case 2: text = "关注成功"; break;
            case 3: text = "收藏成功"; break;
            default: return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
