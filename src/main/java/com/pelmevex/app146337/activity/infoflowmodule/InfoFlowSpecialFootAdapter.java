/*
 * Shows the footer row of a special-topic module: fixed prompt text that opens the entity's direct
 * link when tapped, respecting its need-login flag. onExposure reports the footer with a fixed
 * module position of 115 instead of this adapter's module position.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowSpecialEntity;

import common.app.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {

    public Context context;
    public InfoFlowSpecialEntity entity;

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity){
        this.context = context;
        this.entity = entity;
    }
    @NonNull
    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_foot,parent,false);
        return new BaseView(view);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSpecialEntity getInfoFlowEntity() {
        return entity;
    }

    @Override
    public void bindData(@NonNull BaseView holder, final int position, int viewType) {
        // A new listener is set on every bind; it always reads the entity field current at tap
        // time.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context,entity.getDirect(),entity.getNeed_login());
            }
        });
        TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
        // The text is fixed and does not come from the entity.
        tvSubject.setText("查看专题全部内容");
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowSpecialEntity entity) {
        // Passes the constant 115 as the module position; returning true reports the exposure as
        // handled.
        StatisticsUtils.trackModuleExposure(holder.getAdapterPosition(), 115, entity.getId(), entity.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        // The footer is always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module.
        return 1008;
    }
}
