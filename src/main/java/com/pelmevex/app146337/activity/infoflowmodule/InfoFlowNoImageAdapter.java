/*
 * Renders one text-only info-flow entry and handles taps and exposure tracking for it. bindData
 * hands the filling of the layout to BaseView.bindInfoFlow along with the entry's read state. It
 * then sets a tap handler on contentLayout that takes one of two paths. Entries marked
 * isFromBaiduFlow fire their click URLs through preloadImages and open
 * BaiduInfoFlowDetailActivity. All other entries go through CommonUtils.jump, read marking and
 * click statistics. onExposed reports each exposure to StatisticsUtils and returns true.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPlateActivity;
import com.pelmevex.app146337.activity.baiduinfoflowmodule.BaiduInfoFlowDetailActivity;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

import common.app.core.api.UrlService;
import common.app.core.record.ReadRecordUtils;
import common.app.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.wangjing.utilslibrary.StringUtils;
import common.framework.env.ContextHolder;
import network.ApiClient;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public InfoFlowListEntity listEntity;
    public Context context;

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity listEntity) {
        this.context = context;
        this.listEntity = listEntity;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void bindData(@NonNull BaseView baseView, final int position, int itemPosition) {
        // hasRead is read once per bind and captured by the tap handler below, so the handler sees
        // the value from the latest bind.
        boolean hasRead = listEntity.getHasRead();
        baseView.bindInfoFlow(context, hasRead, listEntity);

        baseView.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listEntity.isFromBaiduFlow()) {
                    //百度信息流
                    if (!hasRead) {
                        ReadRecordUtils.markRead(listEntity.getInfo_flow_id());
                        notifyItemChanged(position);
                    }
                    preloadImages(listEntity.getClickDc());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", listEntity.getBaidu_flow_url());
                    bundle.putString("title", "详情");
                    bundle.putString("id", listEntity.getInfo_flow_id() + "");
                    // The activity is started from the ContextHolder context rather than from the
                    // adapter's context field.
                    Intent intent = new Intent(ContextHolder.getContext(), BaiduInfoFlowDetailActivity.class);
                    intent.putExtras(bundle);
                    ContextHolder.getContext().startActivity(intent);
                    // Returning here keeps Baidu entries out of the jump, read-marking and
                    // statistics steps below.
                    return;
                }

                //跳转详情页
                CommonUtils.jump(context, listEntity.getDirect(), listEntity.getNeed_login(), listEntity.getId());
                //点击后，已阅读
                ReadRecordUtils.markRead(listEntity.getId() + "");
                // Unlike the Baidu path, this path marks the entry by its id and rebinds it on
                // every tap, whether or not it was already read.
                notifyItemChanged(position);
                // A non-zero advert_id marks an ad. Its source code depends only on whether the
                // host context's simple class name equals ForumPlateActivity's, and a null context
                // takes the else branch.
                if (listEntity.getAdvert_id() != 0) {
                    //说明为广告，统计一下
                    String source;
                    if (context != null
                            && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        source = "8_2";
                    } else {
                        source = "4_2";
                    }
                    StatisticsUtils.reportAdClick(context, 0, source, String.valueOf(listEntity.getId()));
                    StatisticsUtils.recordAdClick(listEntity.getId(), source, listEntity.getTitle());
                }
                // Runs for every non-Baidu tap, ads included, using the module position from the
                // base adapter and the row position captured at bind.
                StatisticsUtils.reportItemClick(getModulePosition(), listEntity.getId(), position, 0);

            }
        });
    }

    /**
     * 逐个请求列表中的非空地址
     */
    public final void preloadImages(List<String> urls) {
        // A null list does nothing. Entries for which StringUtils.isEmpty is true are skipped, and
        // each remaining URL gets its own asynchronous GET.
        if (urls != null) {
            for (String url : urls) {
                if (StringUtils.isEmpty(url)) continue;
                Call<Void> call = ApiClient.getInstance()
                        .create(UrlService.class)
                        .get(url);
                call.enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // The message is fetched and discarded, so a failed request has no visible
                        // effect; a successful response is ignored in the same way.
                        t.getMessage();

                    }
                });
            }

        }

    }

    @Override
    public boolean onExposed(BaseView baseView, InfoFlowListEntity t) {
        StatisticsUtils.reportItemExposure(baseView.getAdapterPosition(),getModulePosition(),t.getId(),t.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type for this row; onCreateViewHolder always inflates
        // item_info_flow_no_image regardless of viewType.
        return 111;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_no_image, parent, false);

        BaseView baseView = new BaseView(view);

        return baseView;
    }

    @Override
    public InfoFlowListEntity getData() {
        return this.listEntity;
    }
}
