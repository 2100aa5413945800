/*
 * Shows a list of liker entries in an AdapterView, one row per entry, with each row's avatar, user
 * name and liked count. The constructor keeps the caller's list and reads it on every call.
 * getView reuses row views through a ViewHolder stored as the row's tag, so a row's child views
 * are looked up only when it is first inflated.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.util.AvatarLoader;

import java.util.List;

public class LikerAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public List<MakeFriendsData.Liker> likers;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is read on every call, so changes the caller makes to
        // it appear after notifyDataSetChanged.
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A null convertView means there is no row to recycle, so item_liker is inflated, its
        // three views are looked up once and kept in a holder tagged on the row. A recycled row
        // hands its holder back through getTag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_liker, null);
            holder.setAvatar((ImageView) convertView.findViewById(R.id.img_head));
            holder.setName((TextView) convertView.findViewById(R.id.tv_name));
            holder.setPopularity((TextView) convertView.findViewById(R.id.tv_popularity_num));
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on both paths and overwrites whatever a recycled row showed for an earlier
        // position.
        MakeFriendsData.Liker liker = likers.get(position);
        AvatarLoader.INSTANCE.loadImage(holder.getAvatar(), Uri.parse(liker.getAvatar()));
        holder.getName().setText(liker.getUser_name());
        holder.getPopularity().setText(liker.getLiked_times());

        return convertView;
    }

    /**
     * Caches one row's avatar, name and popularity views so rebinding skips findViewById.
     */
    public static class ViewHolder{

        public ImageView avatar;
        public TextView name;
        public TextView popularity;

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getName() {
            return name;
        }

        public TextView getPopularity() {
            return popularity;
        }

        public void setAvatar(ImageView avatar) {
            this.avatar = avatar;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public void setPopularity(TextView popularity) {
            this.popularity = popularity;
        }
    }
}
