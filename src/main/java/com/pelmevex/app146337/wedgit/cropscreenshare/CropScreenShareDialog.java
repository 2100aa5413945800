package com.pelmevex.app146337.wedgit.cropscreenshare;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.io.File;

/** Offers a screenshot the user just took of a thread for sharing, with the thread's title and link. */
public class CropScreenShareDialog {
    public void showCropShare(BaseActivity activity, String filePath, ShareEntity shareEntity) {
        if (activity == null || TextUtils.isEmpty(filePath)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        if (shareEntity != null) {
            intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + "\n" + shareEntity.getLink());
        }
        activity.startActivity(Intent.createChooser(intent, "分享截图"));
    }
}
