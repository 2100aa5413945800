/*
 * Shows one native ad slot in the info flow. The first bind requests an ad from AdUtil, and the
 * callback stores the loaded view on the shared entity and places it in the holder's frame. Later
 * binds reuse that stored view when it is still valid, moving it out of its old parent, so a
 * recreated holder shows the same ad without a new request. Exposure is reported with the entity's
 * ad id and this slot's posId.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.entity.GdtAdEntity;

import common.ad.sdk.listener.NativeAdCallback;
import common.base.core.util.AdUtil;
import stat.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtViewHolder> {

    public Context context;
    public LayoutHelper helper;
    /**
     * Shared with the load callback, which keeps the loaded ad view on it for later binds.
     */
    public GdtAdEntity entity;
    public String posId;
    /**
     * Starts true and is cleared by the first bindData, so only that bind forces a request.
     */
    public boolean firstBind;
    public LayoutInflater inflater;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String posId,int id, AdListener listener) {
        this.context = context;
        helper = new LinearLayoutHelper();
        this.entity = entity;
        this.posId = posId;
        this.firstBind = true;
        this.inflater = LayoutInflater.from(context);
    }



    @Override
    public LayoutHelper createLayoutHelper() {
        return helper;
    }

    @Override
    public GdtAdEntity getData() {
        return entity;
    }

    @Override
    public GdtViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GdtViewHolder(inflater.inflate(R.layout.item_gdt,viewGroup,false));
    }

    /**
     * Only the first bind always requests an ad. Later binds leave a non-empty container alone,
     * request again only when no valid ad view was kept, and otherwise move the kept view into this
     * holder.
     */
    @Override
    public void bindData(@NonNull GdtViewHolder holder, int i, int position) {
        if (firstBind){
            firstBind = false;
            loadAd(holder);
        }else {
            if (holder.container.getChildCount() <= 0) {
                if(entity.getViewGroup() == null || !AdUtil.isAdViewValid(entity.getViewGroup())){
                    loadAd(holder);
                }else {
                    ViewGroup ad = entity.getViewGroup();
                    // A view can have only one parent, and addView throws if the child is still
                    // attached. So the old container is cleared first, which also removes anything
                    // else it held.
                    if (ad.getParent() != null) {
                        ViewGroup parent = (ViewGroup) ad.getParent();
                        if (parent != null) {
                            parent.removeAllViews();
                        }
                    }
                    holder.container.addView(ad);
                }
            }
        }
    }

    /**
     * Requests a native ad for the entity's ad id. The holder is captured, so the result replaces
     * whatever that holder's frame shows at callback time. The view is also cached on the entity
     * for later binds.
     */
    public final void loadAd(@NonNull final GdtViewHolder holder){
        AdUtil.loadNativeAd(context, entity.getAndroid_ad_id(), new NativeAdCallback() {
            @Override
            public void onAdLoaded(ViewGroup adView) {
                entity.setViewGroup(adView);
                holder.container.removeAllViews();
                holder.container.addView(adView);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The module always occupies exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 501;
    }

    @Override
    public boolean onExposure(GdtViewHolder holder, GdtAdEntity entity) {
        // Uses the parameter entity, which shadows the field of the same name.
        StatisticsUtil.reportAd(entity.getAndroid_ad_id(), posId, "");
        return true;
    }

    public interface AdListener{
    }


    public static class GdtViewHolder extends RecyclerView.ViewHolder{
        public FrameLayout container;
        public GdtViewHolder(View itemView) {
            super(itemView);
            // Frame that receives the ad view, either from the load callback or from the view kept
            // on the entity.
            container = (FrameLayout) itemView.findViewById(R.id.fl_container);
        }
    }
}
