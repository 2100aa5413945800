/*
 * Shows a fixed two-column grid of paid-content video cards as one row of a vlayout list. The
 * outer adapter always reports one item with a constant view type. It inflates a layout that holds
 * a nested RecyclerView. On each bind it fills that nested list from the entity's items through
 * VideoItemAdapter. Each card shows a cover, view count, time text, title and optional tag.
 * Tapping a card opens the paid video detail screen through a listener that ignores repeated taps.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowRecomendVideoEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app146337.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.qianfanyun.base.wedgit.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;
import listener.NoDoubleClickListener;

public class InfoFlowRecommendVideoAdapter extends QfModuleAdapter<InfoFlowRecomendVideoEntity, InfoFlowRecommendVideoAdapter.VideoViewHolder> {

    public InfoFlowRecomendVideoEntity entity;
    public Context context;
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public int spanCount;

    /**
     * The LinearLayoutHelper is built once here and handed back unchanged by every
     * onCreateLayoutHelper call.
     */
    public InfoFlowRecommendVideoAdapter(Context context, InfoFlowRecomendVideoEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowRecomendVideoEntity getInfoFlowEntity() {
        return entity;
    }

    public void onVideoChanged(InfoFlowVideoEntity videoEntity) {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant, so this module has a single kind of row.
        return 220;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.infoflow_recommend_video_list, parent, false), context);
    }

    @Override
    public void bindData(@NonNull VideoViewHolder holder, int position, int itemCount) {
        // A new grid manager and a new adapter are set on every bind, so rebinding rebuilds the
        // grid from entity.items rather than updating the previous one.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        holder.recyclerView.setAdapter(new VideoItemAdapter(R.layout.infoflow_video_list_item_small, entity.items));
    }

    @Override
    public int getItemCount() {
        // Exactly one row, because the whole grid lives inside the nested RecyclerView of that
        // row.
        return 1;
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public RecyclerView recyclerView;

        public VideoViewHolder(View view, Context context) {
            super(view);
            recyclerView = view.findViewById(R.id.rv_video_list);
            titleView = view.findViewById(R.id.title);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * This is an inner class rather than a static one so that convert can read the outer entity to
     * find each card's position.
     */
    private class VideoItemAdapter extends BaseQuickAdapter<ContentPayVideoInfo> {

        VideoItemAdapter(int layoutResId, List<ContentPayVideoInfo> data) {
            super(layoutResId, data);

        }

        @Override
        public void convert(BaseViewHolder helper, ContentPayVideoInfo item) {
            ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.video_cover), item.getAttach().getOrigin_url(), DisplayOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            helper.setText(R.id.tv_look_number, item.getView_num() + "");
            helper.setText(R.id.tv_time, item.getTime_out());
            // Only tag_type 1 shows the tag icon. Both branches set visibility explicitly because
            // recycled card views keep the state from their last item.
            if (item.getTag_type() == 1) {
                helper.setVisible(R.id.iv_tag, true);
            } else {
                helper.setVisible(R.id.iv_tag, false);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            helper.getConvertView().setOnClickListener(new VideoItemClickListener(item));
            View itemView = helper.itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // The position comes from an equality lookup in the item list. If equal items appear
            // twice, both get the first index. If the item is missing, the index is -1, and -1 % 2
            // is -1, so the card is laid out as a left-column card.
            int postion = entity.getItems().indexOf(item);
            // Each side gets 4dp converted to pixels for the current screen density, so adjacent
            // cards end up 8dp apart.
            int left = DensityUtils.dp2px(mContext, 4.0f);
            int right = DensityUtils.dp2px(mContext, 4.0f);

            // two columns: the right column gets a left margin, the left column a right margin
            int colum = postion % 2;
            // Example: index 3 gives column 1, so the card gets a 4dp left margin and no right
            // margin. Index 0 gives column 0, so the card gets a 4dp right margin and no left
            // margin.
            if (colum == 1) {
                layoutParams.leftMargin = left;
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.rightMargin = right;
                layoutParams.leftMargin = 0;
            }
            // The params are set back so the changed margins are applied on the next layout pass.
            itemView.setLayoutParams(layoutParams);
        }


        /**
         * Holds the item that was bound when the listener was created, so a click opens that item
         * even if the list changes later.
         */
        class VideoItemClickListener extends NoDoubleClickListener {
            ContentPayVideoInfo info;
            VideoItemClickListener(ContentPayVideoInfo info) {
                this.info = info;
            }

            @Override
            public void onNoDoubleClick(View view) {
                PayContentVideoDetailActivity.naveToActivity(mContext, info.getId() + "", 0, false, null);
            }
        }
    }
}
