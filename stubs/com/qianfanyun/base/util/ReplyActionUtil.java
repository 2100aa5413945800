// Stand-in for the maker's com.qianfanyun.base.util.ReplyActionUtil (a reply's action from a thread page: type 1 likes reply pid of thread tid, 0 takes the like back).
package com.qianfanyun.base.util;

import android.content.Context;
import android.widget.Toast;

import com.qianfanyun.base.apiservice.ForumService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

public class ReplyActionUtil {
    public static void openReplyAction(final Context context, int tid, int type, int pid) {
        ApiClient.getInstance().create(ForumService.class).requestPingForum(type, "", "" + pid, "" + tid, 2)
                .enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ThumbsUpEntity> data) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ThumbsUpEntity> data, int ret) {
                        Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int httpResCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
