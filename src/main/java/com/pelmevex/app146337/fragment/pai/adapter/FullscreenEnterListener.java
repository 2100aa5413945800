/*
 * Click handler that switches one video item into landscape fullscreen. On a click accepted by
 * NoDoubleClickListener it notifies the adapter's listener and marks the entity as full video. It
 * then hides the status and navigation bars of the top activity and requests landscape. It moves
 * the holder's bodyLayout out of outerLayout into the activity's content root and hides the
 * overlay controls. Finally it wires tinyImage to a FullscreenExitListener built from this object,
 * which later reads these same fields to undo each step, and calls refreshVideoLayout so the
 * container margin matches the fullscreen state.
 */
package com.pelmevex.app146337.fragment.pai.adapter;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.util.SystemBarUtils;
import com.wangjing.utilslibrary.ActivityStackUtils;

import listener.NoDoubleClickListener;

/**
 * 进入全屏的监听器
 */
public class FullscreenEnterListener extends NoDoubleClickListener {
    /**
     * Public final so FullscreenExitListener can read the adapter, entity and holders back from
     * this object when it reverses the switch.
     */
    public final NewDetailVideoAdapter adapter;
    public final PaiNewDetailEntity entity;
    /**
     * onBindViewHolder passes the same holder instance as both holder and videoHolder, so the
     * casts of holder to VideoViewHolder below succeed.
     */
    public final RecyclerView.ViewHolder holder;
    public final NewDetailVideoAdapter.VideoViewHolder videoHolder;

    public FullscreenEnterListener(NewDetailVideoAdapter adapter, PaiNewDetailEntity entity, RecyclerView.ViewHolder holder, NewDetailVideoAdapter.VideoViewHolder videoHolder) {
        this.adapter = adapter;
        this.entity = entity;
        this.holder = holder;
        this.videoHolder = videoHolder;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // The adapter's listener may be null here and is checked before the call.
        if (adapter.listener != null) {
            adapter.listener.onFullscreenEnter();
        }
        // Must be set before refreshVideoLayout at the end, which reads isFullVideo to choose the
        // zero bottom margin.
        entity.setFullVideo(true);

        SystemBarUtils.setStatusBarVisible(ActivityStackUtils.getTopActivity(), false);
        SystemBarUtils.setNavigationBarVisible(ActivityStackUtils.getTopActivity(), false);

        ActivityStackUtils.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 获取根容器半屏 - outerLayout,全屏-containerFull
        ViewGroup containerFull = (ViewGroup) ActivityStackUtils.getTopActivity().findViewById(android.R.id.content);
        ((NewDetailVideoAdapter.VideoViewHolder) holder).outerLayout.removeView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);
        // removeView above must come first, because a View that still has a parent cannot be added
        // to another ViewGroup.
        containerFull.addView(((NewDetailVideoAdapter.VideoViewHolder) holder).bodyLayout);

        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setVisibility(View.VISIBLE);
        // The info, option list, bottom bar and fullscreen button are hidden so only the video
        // body shows; the exit listener makes all four visible again.
        videoHolder.infoLayout.setVisibility(View.GONE);
        videoHolder.optionListLayout.setVisibility(View.GONE);
        videoHolder.bottomLayout.setVisibility(View.GONE);
        videoHolder.fullLookImage.setVisibility(View.GONE);

        ((NewDetailVideoAdapter.VideoViewHolder) holder).tinyImage.setOnClickListener(new FullscreenExitListener(this));

        // 更新onBind
        adapter.refreshVideoLayout(videoHolder, videoHolder.entity);
    }
}
