/*
 * Handles a tap on a group row's join icon. A user who is not logged in is sent to LoginActivity;
 * otherwise GroupUtils.joinGroup runs with the row's group id, IM group id, name and cover. The
 * adapter and holder are kept so that the JoinGroupFullListener passed to joinGroup can reach the
 * icon and the context.
 */
package com.pelmevex.app146337.activity.Chat.adapter;

import account.UserManager;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.entity.chat.GroupsEntity;
import com.qianfanyun.base.util.GroupUtils;

public class JoinGroupClickListener implements View.OnClickListener {

    public final GroupsAdapter adapter;
    public final GroupsEntity.GroupsList.GroupsData item;
    public final GroupsAdapter.MyViewHolder holder;

    public JoinGroupClickListener(GroupsAdapter adapter, GroupsEntity.GroupsList.GroupsData item, GroupsAdapter.MyViewHolder holder) {

        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        boolean isLogin = UserManager.getInstance().isLogin();
        if (!isLogin) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
            // Returns here so that no join is attempted without a login.
            return;
        }
        GroupUtils.joinGroup(adapter.context, item.getGid(), item.getIm_group_id(), item.getName(), item.getCover(), new JoinGroupFullListener(this));
    }
}
