/*
 * Holds the three text views of a follow row, looked up by id once in the constructor, and fills
 * them from an InfoFollowEntity each time bind is called.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;
import com.qianfanyun.base.wedgit.dialog.PaiItemManagerDialog;

/** The follow module's row: the followed user, the post's text and its likes. */
public class InfoFlowFollowViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView content;
    public TextView likes;

    /**
     * The lookups happen once per holder, not on every bind.
     */
    public InfoFlowFollowViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_follow_name);
        content = itemView.findViewById(R.id.tv_follow_content);
        likes = itemView.findViewById(R.id.tv_follow_like);
    }

    /**
     * Only the entity is read here. A null entity returns at once and leaves whatever text a
     * recycled holder already shows, and a null like count is shown as 0.
     */
    public void bind(Context context, InfoFollowEntity data, FragmentManager fragmentManager, InfoFlowFollowAdapter adapter,
                     ProxyAdapterDelegate delegate, RecyclerView.RecycledViewPool pool, PaiItemManagerDialog.OnUpdateListListener listener) {
        if (data == null) return;
        name.setText(data.getUser_name());
        content.setText(data.getContent());
        likes.setText(data.getLike_num() == null ? "0" : data.getLike_num());
    }
}
