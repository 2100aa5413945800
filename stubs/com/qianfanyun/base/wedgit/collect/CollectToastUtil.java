// Stand-in for the maker's com.qianfanyun.base.wedgit.collect.CollectToastUtil (the toast after collecting content).
package com.qianfanyun.base.wedgit.collect;

import android.content.Context;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityStackUtils;

public class CollectToastUtil {
    public static final Companion Companion = new Companion();
    public static final Companion INSTANCE = Companion;

    public static class Companion {
        /** Tells the user the content (id, of type) was collected into folder favorite. */
        public void showCollectToast(int favorite, int id, int type) {
            Context context = ActivityStackUtils.getContext();
            if (context != null) Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
        }
    }
}
