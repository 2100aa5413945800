/*
 * Shows one tappable text row with a tag label and a title, taken from a single list entity. A tap
 * opens the entity's direct link and respects its need-login flag. It then rebinds the row, sends
 * ad-click reports for advert entities and always records a module click. onExposure reports when
 * the row is seen.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

import common.app.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity, InfoFlowSingleAdapter.SingleViewHolder> {
    public Context context;
    public InfoFlowListEntity entity;

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity){
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getInfoFlowEntity() {
        return entity;
    }

    @NonNull
    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forumlist_top_detail, parent, false);
        return new SingleViewHolder(view);
    }

    @Override
    public void bindData(@NonNull SingleViewHolder holder, final int position, final int viewType) {
        holder.dingView.setText(entity.getDesc_tag_text());
        holder.titleView.setText(entity.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the entity's direct target; the need-login value is passed along so
                // openDirect can require a login first.
                CommonUtils.openDirect(context, entity
                                .getDirect(),
                        entity.getNeed_login());
                // Rebinds this row after the tap.
                notifyItemChanged(position);
                // An advert id of 0 marks a plain entry, so only a nonzero id sends the two
                // ad-click reports, both tagged "8_2".
                if(entity.getAdvert_id()!=0){
                    StatisticsUtils.reportAdClick(context, 0, "8_2",
                            String.valueOf(entity.getId()));
                    StatisticsUtils.trackAdClick(entity.getId(),"8_2",entity.getTitle());
                }
                // Records every tap, ad or not, passing the module position, the entity id, the
                // view type and the entity id again.
                StatisticsUtils.trackModuleClick(getModulePosition(),
                        entity.getId(),
                        viewType,entity.getId());
            }
        });
    }
    @Override
    public int getItemCount () {
        return 1;
    }

    @Override
    public boolean onExposure (SingleViewHolder holder, InfoFlowListEntity entity){
        // Reports the holder's adapter position and this module's position with the entity id and
        // link; returning true reports the exposure as handled.
        StatisticsUtils.trackModuleExposure(holder.getAdapterPosition(), this.getModulePosition(), entity.getId(), entity.getDirect());
        return true;
    }

    @Override
    public int getItemViewType ( int i){
        // Fixed view type for this module.
        return 110;
    }

    public static class SingleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView dingView;

        public SingleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_top_title);
            // The tag label is a TextView found by the img_ding id; bindData fills it with the
            // entity's tag text.
            dingView = (TextView) view.findViewById(R.id.img_ding);
        }

        @Override
        public void finalize () throws Throwable {
            super.finalize();
        }
    }
}
