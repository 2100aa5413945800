// Stand-in for the maker's com.qianfanyun.base.wedgit.LoadingView: the loading / failed / empty overlay of a screen.
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;

/**
 * Covers the screen's content while it loads, or when loading failed (a tap retries through the
 * failed listener) or found nothing; dismissLoadingView shows the content again.
 */
public class LoadingView extends FrameLayout {
    private final ProgressBar progress;
    private final TextView message;
    private OnClickListener failedListener;
    private OnClickListener emptyListener;
    private OnClickListener backListener;
    private boolean failedShowing;

    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        setClickable(true);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
        message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failedShowing && failedListener != null) failedListener.onClick(v);
                else if (!failedShowing && emptyListener != null) emptyListener.onClick(v);
            }
        });
    }

    public void showLoading() {
        showLoading(false);
    }

    public void showDefaultLoading() {
        showLoading(false);
    }

    /** transparent: the content stays visible under the spinner. */
    public void showLoading(boolean transparent) {
        failedShowing = false;
        setBackgroundColor(transparent ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), R.color.white));
        progress.setVisibility(VISIBLE);
        message.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /** Shows the spinner (true) or hides the view (false). */
    public void setLoading(boolean loading) {
        if (loading) showLoading(false);
        else dismissLoadingView();
    }

    public void showLoadingView() {
        showLoading(false);
    }

    public void showLoadingView(boolean transparent) {
        showLoading(transparent);
    }

    /** Whether the spinner is showing. */
    public boolean isLoading() {
        return getVisibility() == VISIBLE && progress.getVisibility() == VISIBLE;
    }

    public boolean isLoadingShown() {
        return isLoading();
    }

    public void dismissLoadingView() {
        failedShowing = false;
        setVisibility(GONE);
    }

    public void dismissLoading() {
        dismissLoadingView();
    }

    /** Back to the first state: not failed, hidden, no retry action. */
    public void reset() {
        dismissLoadingView();
        failedListener = null;
    }

    /** Failed with the server's ret code (not an HTTP error). */
    public void showRetFailed(boolean withBack, int ret) {
        showFailed(withBack, ret);
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public void showContent() {
        dismissLoadingView();
    }

    private void showMessage(String text, boolean failed) {
        failedShowing = failed;
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        progress.setVisibility(GONE);
        message.setText(text);
        message.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    public void showFailed(boolean withBack) {
        showFailed(withBack, 0);
    }

    public void showFailed(boolean withBack, int code) {
        showMessage(code == 0 ? "加载失败，点击重试" : "加载失败（" + code + "），点击重试", true);
    }

    public void showFailed(boolean withBack, String text) {
        showMessage(text, true);
    }

    public void showError(int code) {
        showFailed(false, code);
    }

    public void showErrorMessage(String text) {
        showMessage(text, true);
    }

    public void showErrorMessage(boolean withBack, String text) {
        showMessage(text, true);
    }

    public void showError(boolean withBack, int code) {
        showFailed(withBack, code);
    }

    /** True while the page's content shows (this view is hidden). */
    public boolean isContentShown() {
        return getVisibility() != VISIBLE;
    }

    public void showEmpty() {
        showEmpty(false, "暂无内容");
    }

    public void showEmpty(boolean withBack) {
        showEmpty(withBack, "暂无内容");
    }

    public void showEmpty(String text) {
        showEmpty(false, text);
    }

    public void showEmpty(String text, boolean withBack) {
        showEmpty(withBack, text);
    }

    public void showEmpty(boolean withBack, String text) {
        showMessage(text == null || text.isEmpty() ? "暂无内容" : text, false);
    }

    public void showEmpty(android.graphics.drawable.Drawable icon, String text, boolean withBack) {
        showEmpty(withBack, text);
        message.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /** The view that covers the content (to let it lay out under the system bars or not). */
    public View getLoadingRootView() {
        return this;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isFailedShowing() {
        return isShowing() && failedShowing;
    }

    /** The retry listener of the failed state (the int is the maker's failed-view style; one style here). */
    public void setOnFailedClickListener(OnClickListener listener, int style) {
        setOnFailedClickListener(listener);
    }

    /** Hides the empty state (the same overlay here). */
    public void hideEmptyView() {
        dismissLoadingView();
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        failedListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        emptyListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener, int type) {
        backListener = listener;
    }

    public void startLoading() {
        showLoading(false);
    }

    public void showEmptyView() {
        showEmpty();
    }

    public void showEmptyView(String text, boolean withBack) {
        showEmpty(text, withBack);
    }

    public void showFailedText(boolean withBack, String text) {
        showMessage(text == null || text.isEmpty() ? "加载失败，点击重试" : text, true);
    }

    private android.widget.ImageView shareIv;
    private OnClickListener blackBackListener;

    /** The blacklisted-user notice (text from the server) with a share button; uid and the flags name whose page it is. */
    public void showBlacklistView(String uid, boolean followed, boolean withBack, boolean showShare, String text) {
        showMessage(text == null || text.isEmpty() ? "对方已将你拉黑" : text, false);
        getShareIv().setVisibility(showShare ? VISIBLE : GONE);
    }

    /** The share button of the blacklisted-user notice (top right). */
    public android.widget.ImageView getShareIv() {
        if (shareIv == null) {
            shareIv = new android.widget.ImageView(getContext());
            shareIv.setImageResource(android.R.drawable.ic_menu_share);
            addView(shareIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            shareIv.setVisibility(GONE);
        }
        return shareIv;
    }

    public void setOnBlackBackClickListener(OnClickListener listener) {
        blackBackListener = listener;
    }
}
