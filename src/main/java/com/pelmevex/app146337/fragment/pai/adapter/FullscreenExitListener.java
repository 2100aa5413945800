/*
 * Click handler that reverses FullscreenEnterListener for the same item, reading the adapter,
 * entity and both holder references from the enter listener it was built with. It clears the
 * entity's full-video flag and hides tinyImage. It shows the overlay controls and both system bars
 * again and requests portrait. It moves bodyLayout from the activity's content root back into
 * outerLayout, then calls refreshVideoLayout so the non-fullscreen bottom margin and cover scaling
 * are restored.
 */
package com.pelmevex.app146337.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.qianfanyun.base.util.SystemBarUtils;
import com.wangjing.utilslibrary.ActivityStackUtils;

import listener.NoDoubleClickListener;

/**
 * 退出全屏的监听器
 */
public class FullscreenExitListener extends NoDoubleClickListener {
    /**
     * Source of all state; this listener keeps nothing of its own.
     */
    public final FullscreenEnterListener enterListener;

    public FullscreenExitListener(FullscreenEnterListener enterListener) {
        this.enterListener = enterListener;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Cleared first so the final refreshVideoLayout takes the non-fullscreen branch.
        enterListener.entity.setFullVideo(false);
        ((NewDetailVideoAdapter.VideoViewHolder) enterListener.holder).tinyImage.setVisibility(View.GONE);
        enterListener.videoHolder.infoLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.optionListLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.bottomLayout.setVisibility(View.VISIBLE);
        enterListener.videoHolder.fullLookImage.setVisibility(View.VISIBLE);

        SystemBarUtils.setStatusBarVisible(ActivityStackUtils.getTopActivity(), true);
        SystemBarUtils.setNavigationBarVisible(ActivityStackUtils.getTopActivity(), true);


        // Always requests portrait rather than the orientation in effect before fullscreen.
        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 移除全屏容器
        ViewGroup containerFull = (ViewGroup) ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        // bodyLayout is detached from the content root before being re-added to outerLayout, since
        // a View can have only one parent.
        containerFull.removeView(((NewDetailVideoAdapter.VideoViewHolder) enterListener.holder).bodyLayout);
        ((NewDetailVideoAdapter.VideoViewHolder) enterListener.holder).outerLayout.addView(((NewDetailVideoAdapter.VideoViewHolder) enterListener.holder).bodyLayout);

        // 更新onBind
        enterListener.adapter.refreshVideoLayout(enterListener.videoHolder, enterListener.videoHolder.entity);
    }
}
