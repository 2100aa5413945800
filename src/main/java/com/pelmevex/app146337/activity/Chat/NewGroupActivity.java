/*
 * Collects a name and description for a new chat group and sends them to the create call, with an
 * avatar read from preferences. init reads three counts from the intent only to fill the tips
 * text. createGroup refuses an empty trimmed name with a toast before any request; on success it
 * toasts and closes. Failures leave the screen open with the typed text.
 */
package com.pelmevex.app146337.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.ChatGroupApi;
import callback.HttpCallback;
import network.ApiClient;
import prefs.PreferenceManager;
import retrofit2.Call;

/**
 * Creating a chat group (newgroup links, after the can-create check): limit groups allowed, max
 * members, now groups owned. The name and description go to chatgroup/create with the avatar kept
 * in the pref tempGroupAvatar (the link resets it).
 */
public class NewGroupActivity extends BaseActivity {
    public int limit;
    public int max;
    public int now;
    public EditText nameEdit;
    public EditText descEdit;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        // Each count defaults to 0 when its extra is missing; they are used only in the tips
        // string.
        limit = getIntent().getIntExtra("limit", 0);
        max = getIntent().getIntExtra("max", 0);
        now = getIntent().getIntExtra("now", 0);
        nameEdit = findViewById(R.id.et_name);
        descEdit = findViewById(R.id.et_desc);
        ((TextView) findViewById(R.id.tv_tips)).setText(getString(R.string.chat_group_limit_tips, limit, now, max));
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_commit).setOnClickListener(v -> createGroup());
    }

    public void createGroup() {
        // The name is trimmed, so a name of only spaces counts as empty and is refused.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(mContext, R.string.chat_group_name_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        // The avatar is whatever was last stored under tempGroupAvatar, with the empty default
        // when nothing is stored.
        String cover = PreferenceManager.getInstance().getString("tempGroupAvatar", "");
        // The description is trimmed but may be empty; only the name is required.
        ApiClient.getInstance().create(ChatGroupApi.class).createGroup(name, cover, descEdit.getText().toString().trim()).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                Toast.makeText(mContext, R.string.chat_group_created, Toast.LENGTH_SHORT).show();
                finish();
            }

            // There is no message on failure or on other return codes, and the user can tap commit
            // again.
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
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
