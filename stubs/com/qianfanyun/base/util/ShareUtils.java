// Stand-in for the maker's com.qianfanyun.base.util.ShareUtils (share through the system share sheet).
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qianfanyun.base.entity.webview.ShareEntity;

public class ShareUtils {
    public static void share(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        String link = TextUtils.isEmpty(shareEntity.getLink()) ? shareEntity.getDirect() : shareEntity.getLink();
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(link) ? shareEntity.getTitle() : shareEntity.getTitle() + "\n" + link);
        Intent chooser = Intent.createChooser(intent, "分享到");
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
