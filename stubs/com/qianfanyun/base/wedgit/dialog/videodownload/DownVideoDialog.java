// Stand-in for the maker's com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog (saves a video into the album): hands the download to the system's DownloadManager.
package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.wangjing.utilslibrary.ActivityStackUtils;

public class DownVideoDialog {
    public void show(FragmentManager manager, String url) {
        Context context = ActivityStackUtils.getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, Uri.parse(url).getLastPathSegment());
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(context, "开始下载视频", Toast.LENGTH_SHORT).show();
    }
}
