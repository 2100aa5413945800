package com.pelmevex.app146337.wedgit.cropscreenshare;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.io.File;

/** Offers a screenshot the user just took of a thread for sharing, with the thread's title and link. */
public class CropScreenShareDialog {
    public void showCropShare(BaseActivity activity, String filePath, ShareEntity shareEntity) {
        if (activity == null || TextUtils.isEmpty(filePath)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // handed on through the app's file provider with a read grant: a file:// link leaving the app fails on Android 7+
        Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.package_name) + ".fileprovider", new File(filePath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (shareEntity != null) {
            intent.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + "\n" + shareEntity.getLink());
        }
        activity.startActivity(Intent.createChooser(intent, "分享截图"));
    }
}
