/*
 * Binds each card of the hot-video strip: like count, text and cover image, with the cover view
 * hidden when the cover URL is empty. The final position switches to a masked layout with the
 * count and text hidden. Every bind attaches a new HotVideoClickListener holding this adapter and
 * the item. The listener reaches the list, context, owning module adapter and row index through
 * the package-level members here.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import common.base.core.util.StringUtil;
import common.image.loader.ImageLoader;

import java.util.List;

public class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

    /**
     * Owning module adapter; the click listener reads its entity's direct link when the last card
     * is tapped.
     */
    final InfoFlowHotVideoAdapter adapter;
    /**
     * Row position of the module in the outer list, sent with click statistics.
     */
    final int index;

    public HotVideoItemAdapter(InfoFlowHotVideoAdapter adapter, int layoutResId, List<InfoFlowHotVideoEntity.ItemsBean> data, int index) {
        super(layoutResId, data);
        this.adapter = adapter;
        this.index = index;
    }

    List<InfoFlowHotVideoEntity.ItemsBean> getItemList() {
        return data;
    }

    Context getAdapterContext() {
        return context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
        // Appending an empty string turns the like count into text.
        helper.setText(R.id.rv_dian_zan, item.like_num + "");
        helper.setText(R.id.content, item.content);
        if (StringUtil.isEmpty(item.cover)) {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), item.cover + "");
        }
        // A new listener on every bind keeps a recycled view pointing at the item it now shows.
        helper.getConvertView().setOnClickListener(new HotVideoClickListener(this, item));
        // the last item shows the "more" entry instead of a video
        if (data.indexOf(item) == data.size() - 1) {
            helper.setVisible(R.id.rl_more, true);
            helper.setVisible(R.id.rv_dian_zan, false);
            helper.setVisible(R.id.content, false);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.rl_more, false);
            helper.setVisible(R.id.rv_dian_zan, true);
            helper.setVisible(R.id.content, true);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);

        }


    }
}
