/*
 * Edits the reward text and saves it to the server. initView loads the current text from
 * MyApplication, attaches a watcher that restyles the save button, and then puts the text into the
 * field. submitReward rejects blank input, shows a spinner dialog and sends the text through
 * UserService.settingRewardTitle. On success it caches the text back into MyApplication and closes
 * the screen, and onAfter hides the dialog if it is still showing.
 */
package com.pelmevex.app146337.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.wangjing.utilslibrary.StringUtils;

import dialog.DialogUtils;

import network.ApiClient;

import callback.HttpCallback;

import retrofit2.Call;

/**
 * One onClick serves both the finish row and the save button.
 */
public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These four fields are filled by ButterKnife.bind through SettingRewardActivity_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.reward_content)
    EditText reward_content;


    /**
     * Created once in initView and shown again for every save.
     */
    private ProgressDialog progressDialog;// 保存按钮正在保存,提示框
    /**
     * Holds the loaded text at first and then the last text submitted, which onSuc writes back to
     * MyApplication.
     */
    private String rewardText;

    @Override
    public void setAppTheme() {
    }


    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_setting_reward);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and throws when a required id is absent.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
        initListener();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    private void initView() {
        // Any exception from the getter is treated the same as having no saved text.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Whitespace-only text such as "   " is reduced to "", so the field starts empty and the
        // button starts grey.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // The watcher is attached before the setText call further down, so loading the initial
        // text already styles the button to match it.
        reward_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Styling checks the untrimmed text, so whitespace alone gives the active look
                // here; submitReward applies the trimmed check.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }
        });
        reward_content.setText(rewardText);
        // Spinner style and message are set once here and reused on each submit.
        progressDialog = DialogUtils.createProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在修改...");
        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                submitReward();
                break;

        }
    }

    private void submitReward() {
        rewardText = reward_content.getText().toString();
        // Empty or whitespace-only input only shows a toast, and no request is sent.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            Toast.makeText(mContext, "请输入文案", Toast.LENGTH_SHORT).show();
            return;
        }
        // A dialog that is already showing is dismissed and then shown again.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        }
        // The request is queued asynchronously, and the results arrive in the callbacks below.
        ApiClient.getInstance()
                .create(UserService.class)
                .settingRewardTitle(rewardText)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Caching the text means the next visit's initView starts with the
                            // value just saved.
                            MyApplication.setRewardTxt(rewardText);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int ret) {
                    }

                    @Override
                    public void onAfter() {
                        // The isShowing check prevents a second dismiss when onSuc has already
                        // closed the dialog.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Starts this screen with no extras.
     */
    public static void navToActivity(Context context) {
        Intent intent = new Intent(context, SettingRewardActivity.class);
        context.startActivity(intent);

    }

}
