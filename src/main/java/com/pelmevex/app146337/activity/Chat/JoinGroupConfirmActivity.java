/*
 * Shows a group's name, description and cover, fetched by the id passed in the intent, before the
 * user applies to join it. init reads gid, wires the back and commit buttons, then starts the info
 * request. The response fills the views only if it carries data, and failures leave the screen as
 * laid out. The commit button passes the same gid on to ApplyAddGroupActivity and closes this
 * screen, so going back from the application does not return here.
 */
package com.pelmevex.app146337.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.chat.GroupInfoEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarLoader;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Joining the group gid (a group row's tap, or the join button once the group is not full): shows
 * the group from chatgroup/info-for-apply; its button goes on to the application (ApplyAddGroupActivity).
 */
public class JoinGroupConfirmActivity extends BaseActivity {
    public int gid;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_group_confirm);
        // A missing extra gives 0, which is still sent to the info request and passed on to the
        // application screen.
        gid = getIntent().getIntExtra("gid", 0);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ApplyAddGroupActivity.class);
            intent.putExtra("gid", gid);
            startActivity(intent);
            finish();
        });
        // The request is enqueued after the buttons are wired, so commit works before the response
        // arrives; it needs only gid.
        ApiClient.getInstance().create(ChatGroupApi.class).getGroupInfoForApply(gid).enqueue(new HttpCallback<BaseEntity<GroupInfoEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<GroupInfoEntity.DataEntity> response) {
                GroupInfoEntity.DataEntity data = response.getData();
                // No data leaves the layout's own text and image in place.
                if (data == null) {
                    return;
                }
                ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
                ((TextView) findViewById(R.id.tv_desc)).setText(data.getDesc());
                // The cover is loaded only when it has text; otherwise the avatar view keeps
                // whatever the layout gives it.
                if (!TextUtils.isEmpty(data.getCover())) {
                    AvatarLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.sdv_avatar), Uri.parse(data.getCover()));
                }
            }

            // Failures and other return codes change nothing on screen, and onAfter has no work
            // here.
            @Override
            public void onFail(Call<BaseEntity<GroupInfoEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<GroupInfoEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
