/*
 * A one-row module of the vlayout module list. It binds the header entity passed at construction
 * into an avatar, a name, a VIP mark and one joined info line. The entity is kept from
 * construction for the adapter's whole life, and binding only reads it, so new header data needs a
 * new adapter.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app146337.entity.home.ExtItemEntity;
import com.pelmevex.app146337.base.module.QfModuleAdapter;

import image.DisplayOptions;
import image.ImageLoader;

/** The dating home's header module (type 154): the user's avatar, name, VIP mark and age / height / job. */
public class DatingHomeHeaderAdapter extends QfModuleAdapter<DatingHomeHeaderEntity, DatingHomeHeaderAdapter.HeaderHolder> {
    private final Context mContext;
    private final DatingHomeHeaderEntity header;

    public DatingHomeHeaderAdapter(Context context, DatingHomeHeaderEntity header, ExtItemEntity ext, RecyclerView.RecycledViewPool pool) {
        this.mContext = context;
        this.header = header;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays the module's single row out as a plain linear list item.
        return new LinearLayoutHelper();
    }

    /** Its own row type (not the footer's 0), so a row made for another module is never handed to it. */
    @Override
    public int getItemViewType(int position) {
        return 48;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dating_home_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {
        // The default avatar shows both while the image loads and when loading fails.
        ImageLoader.INSTANCE.loadImage(holder.avatar, header.getAvatar(), DisplayOptions.Companion.builder()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        holder.name.setText(header.getUsername());
        // is_vip is a boxed value. The null check comes first, so a missing value hides the mark
        // instead of throwing when it is unboxed for the comparison with 1.
        holder.vip.setVisibility(header.is_vip() != null && header.is_vip() == 1 ? View.VISIBLE : View.GONE);
        StringBuilder info = new StringBuilder();
        // Empty parts are skipped, and separators go only between kept parts. Age "25", an empty
        // height and job "Teacher" give "25 | Teacher"; all three empty give an empty line.
        for (String part : new String[]{header.getAge(), header.getHeight(), header.getJob()}) {
            if (TextUtils.isEmpty(part)) continue;
            if (info.length() > 0) info.append(" | ");
            info.append(part);
        }
        holder.info.setText(info);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the entity holds.
        return 1;
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView vip;
        final TextView info;

        HeaderHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            vip = itemView.findViewById(R.id.tv_vip);
            info = itemView.findViewById(R.id.tv_info);
        }
    }
}
