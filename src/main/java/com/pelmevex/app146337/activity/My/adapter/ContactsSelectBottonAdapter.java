/*
 * Shows each selected contact as a bare avatar in a bottom strip: the avatar string is parsed into
 * a Uri and handed to the shared AvatarLoader for the sdv_face view, and no click handling is
 * attached.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

public class ContactsSelectBottonAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {
    public ContactsSelectBottonAdapter() {
        super(R.layout.item_bottom_select_contacts);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ContactsDetailEntity entity) {
        ImageView ibv = helper.getView(R.id.sdv_face);
        AvatarLoader.INSTANCE.load(ibv, Uri.parse(entity.getAvatar()));
    }
}
