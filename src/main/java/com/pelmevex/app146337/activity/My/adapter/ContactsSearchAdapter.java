/*
 * Renders searchable contacts as rows with avatar, nickname and, in select mode, a check icon that
 * reflects each entity's chosen flag. Tapping a row marks it chosen and appends it to a shared
 * selection list capped at ten. It then refreshes all rows and notifies the listener. The
 * selection list is whatever object the caller passes to setContacts, so additions made here are
 * visible to the caller through that same list.
 */
package com.pelmevex.app146337.activity.My.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ContactsSearchAdapter extends BaseQuickAdapter<ContactsDetailEntity, BaseViewHolder> {
    public boolean selectMode = true;
    /**
     * Holds the current selection. setContacts replaces it by reference rather than copying it,
     * and its size drives the ten-item cap.
     */
    public List<ContactsDetailEntity> contacts = new ArrayList<>();
    public OnContactChooseListener listener;

    public interface OnContactChooseListener {
        void onChoose(ContactsDetailEntity entity);
    }

    public void setContacts(List<ContactsDetailEntity> contacts) {
        this.contacts = contacts;
    }

    public void setListener(OnContactChooseListener listener) {
        this.listener = listener;
    }

    public ContactsSearchAdapter() {
        super(R.layout.item_search_contacts_detail);
    }
    public ContactsSearchAdapter(boolean selectMode) {
        super(R.layout.item_search_contacts_detail);
        this.selectMode = selectMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final ContactsDetailEntity entity) {
        ImageView iv_check = helper.getView(R.id.iv_ischeck);
        ImageView iv = helper.getView(R.id.sdv_face);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Outside select mode the check icon is hidden, but a tap below still marks the entity
        // chosen.
        if (selectMode) {
            iv_check.setVisibility(View.VISIBLE);
            if (entity.isChoose()) {
                iv_check.setImageResource(R.mipmap.ic_selected_blue);
            } else {
                iv_check.setImageResource(R.mipmap.icon_checkbox_unselect);
            }
        } else {
            iv_check.setVisibility(View.GONE);
        }
        AvatarLoader.INSTANCE.load(iv, Uri.parse(entity.getAvatar()));
        tv_name.setText(entity.getNickname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.isChoose()) {
                    Toast.makeText(mContext, "已经被选中了哦", Toast.LENGTH_SHORT).show();
                } else {
                    // Selection stops once the list holds ten entries; the contains check below
                    // keeps one entity from being added twice.
                    if (contacts.size() == 10) {
                        Toast.makeText(mContext, "一次最多只能选择10个哦", Toast.LENGTH_SHORT).show();
                    } else {
                        entity.setChoose(true);
                        if (!contacts.contains(entity)) {
                            contacts.add(entity);
                        }
                    }
                }
                // Runs on every tap, including rejected ones, and the listener is called even when
                // the entity was already chosen or the cap was hit, so listeners cannot assume a
                // new selection happened.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChoose(entity);
                }
            }
        });
    }
}
