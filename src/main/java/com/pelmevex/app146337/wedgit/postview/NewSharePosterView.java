package com.pelmevex.app146337.wedgit.postview;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * The share poster of a thread: the poster page (posterUrl) with the thread's title, shared through
 * the system share sheet.
 */
public class NewSharePosterView {
    private String posterUrl;
    private ShareEntity shareEntity;
    private boolean singlePage;

    /** singlePage: the thread has one page only (the whole thread fits the poster). */
    public void setPosterData(String posterUrl, ShareEntity shareEntity, boolean singlePage) {
        this.posterUrl = posterUrl;
        this.shareEntity = shareEntity;
        this.singlePage = singlePage;
    }

    public void showPoster(Activity activity) {
        String link = !TextUtils.isEmpty(posterUrl) ? posterUrl : shareEntity == null ? null : shareEntity.getLink();
        if (TextUtils.isEmpty(link)) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String title = shareEntity == null ? null : shareEntity.getTitle();
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? link : title + "\n" + link);
        activity.startActivity(Intent.createChooser(intent, "分享海报"));
    }
}
