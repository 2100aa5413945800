// Stand-in for the maker's com.qianfanyun.base.util.GroupUtils: joining a group asks the server (chatgroup/can-add) and then opens the join screen, or reports a full group.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.activity.Chat.JoinGroupConfirmActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

public class GroupUtils {
    public interface GroupFullListener {
        void groupFull();
    }

    public static void joinGroup(final Context context, final int gid, String imGroupId, String name, String cover, final GroupFullListener listener) {
        ApiClient.getInstance().create(ChatGroupApi.class).requestCanAddGroup(gid).enqueue(new HttpCallback<BaseEntity<CanAddGroupEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CanAddGroupEntity.DataEntity> response) {
                if (response.getData() != null && response.getData().getIs_max() == 1) {
                    listener.groupFull();
                } else {
                    Intent intent = new Intent(context, JoinGroupConfirmActivity.class);
                    intent.putExtra("gid", gid);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CanAddGroupEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<CanAddGroupEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
