/*
 * Shows one advertisement row at the top of a classified list that is built from vlayout modules.
 * bindData takes the ad from the list data's ext block. It hides the row when there is no ad or
 * the ad has an empty image. The icon and close button appear only when advert_show is 1. Tapping
 * the image opens the ad's direct target and records two click statistics. Tapping close removes
 * this adapter from the module list it shares with its owner and from the hosting DelegateAdapter.
 */
package com.pelmevex.app146337.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.module.QfModuleAdapter;
import com.pelmevex.app146337.classify.entity.ClassifyExtEntity;
import com.pelmevex.app146337.classify.entity.ClassifyListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.app.util.TextUtil;
import stat.StatisticsUtil;
import lib.base.app.util.DirectUtil;

import java.util.List;

public class ClassifyListAdAdapter extends QfModuleAdapter<ClassifyListEntity.DataEntity, ClassifyListAdAdapter.AdViewHolder> {

    public Context context;

    public ClassifyListEntity.DataEntity dataEntity;
    /**
     * Module list owned by the parent adapter (ClassifyListAdapter passes its
     * getModuleAdapters()), shared here so the close button can take this adapter out of it.
     */
    public List<QfModuleAdapter> adapters;
    /**
     * Hosting adapter; removing this module from it makes the row vanish from the screen.
     */
    public DelegateAdapter delegateAdapter;

    public ClassifyListAdAdapter(Context context,
                                 ClassifyListEntity.DataEntity dataEntity,
                                 DelegateAdapter delegateAdapter,
                                 List<QfModuleAdapter> adapters) {
        this.context = context;
        this.dataEntity = dataEntity;
        this.delegateAdapter = delegateAdapter;
        this.adapters = adapters;
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        // A plain linear helper is enough because this module only ever lays out its single row.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View recruitView = LayoutInflater.from(context).inflate(R.layout.item_classify_list_ad, parent, false);
        return new AdViewHolder(recruitView);
    }

    @Override
    public void bindData(@NonNull AdViewHolder holder, int position, int elementCount) {
        // With no data or no ext nothing is bound and no listeners are attached, so the views keep
        // whatever state the layout or an earlier bind gave them.
        if (null != dataEntity && null != dataEntity.getExt()) {
            final ClassifyExtEntity.AdEntity ad = dataEntity.getExt().getAd();
            // Without an ad the row's views are hidden and the method returns before any click
            // listener is set.
            if (null == ad) {
                holder.image.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                return;
            }
            // Everything is shown first, so the branches below only need to hide what does not
            // apply.
            holder.container.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
            if (!TextUtil.isEmpty(ad.getImage())) {
                holder.image.setImageURI(ad.getImage());
                // Only the exact value 1 shows the ad icon and close button, for example 1 shows
                // both while 0 or 2 hides both.
                if (ad.getAdvert_show() == 1) {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.closeButton.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.GONE);
                    holder.closeButton.setVisibility(View.GONE);
                }
            } else {
                // An empty image URL hides the whole row even though an ad exists; the listeners
                // below are still attached.
                holder.container.setVisibility(View.GONE);
                holder.image.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
            }

            // The listener captures the final ad, so it always acts on the ad from this bind call.
            holder.image.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DirectUtil.open(context, ad.getDirect(), 0);
                    // The ad id is sent as a string, for example id 57 is recorded as "57" under
                    // the "4_1" key.
                    StatisticsUtil.recordClick(context, 0, "4_1", String.valueOf(ad.getId()));
                    StatisticsUtil.recordAdClick(ad.getId(), "4_1", ad.getTitle());
                }
            });

            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The module leaves both places, so the shared list the owner later hands to
                    // refreshAdapters no longer contains it either.
                    adapters.remove(ClassifyListAdAdapter.this);
                    delegateAdapter.removeAdapter(ClassifyListAdAdapter.this);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always one row; an ad that is missing is handled by hiding views, not by reporting zero
        // items.
        return 1;
    }

    @Override
    public ClassifyListEntity.DataEntity getData() {
        return dataEntity;
    }

    /**
     * Looks up the four views once, so bindData can toggle them without searching the layout
     * again.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView image;
        public ConstraintLayout container;
        public ImageView closeButton;
        public ImageView icon;

        public AdViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.sdv_ad);
            container = itemView.findViewById(R.id.cl_ad);
            icon = itemView.findViewById(R.id.iv_ad);
            closeButton = itemView.findViewById(R.id.image_close_ad);
        }
    }
}
