/*
 * Hosts the send red packet screen. It reads a SendPacketEntity from the intent and sets the
 * toolbar title from the entity's target type. It then waits for base settings before mounting the
 * person or group sending fragment into fl_container. A failed settings request shows an error
 * with a retry that asks again. The activity registers on the app bus in init and unregisters in
 * onDestroy. A PayResultEvent with code 9000 posts a RedPacketChangedEvent for the same target and
 * closes the screen.
 */
package com.pelmevex.app146337.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app146337.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.pelmevex.app146337.entity.packet.SendPacketEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;

import event.RedPacketChangedEvent;

/**
 * 发红包界面
 */
public class SendRedPacketActivity extends BaseActivity implements BaseSettingObserver {
    public static final String TAG = "SendRedPacketActivity";
    public SendPacketEntity sendPacket;
    public Toolbar toolbar;

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        // A missing intent or entity finishes the screen before settings are requested, so
        // sendPacket is non-null whenever onBaseSettingReceived reads it. Chat and group targets
        // get the plain title, and any other type gets the share title.
        if (getIntent() != null) {
            sendPacket = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }
        if (sendPacket == null) {
            finish();
            return;
        }
        if (sendPacket.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT
                || sendPacket.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }
        BaseSettingUtils.getInstance().requestBaseSetting(this);
        // Tapping the container hides the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendRedPacketActivity.hideKeyboard(SendRedPacketActivity.this);
            }
        });

    }

    public static void hideKeyboard(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }

    private void bindToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registration happens before initView, which may finish early, and onDestroy still
        // unregisters. bindToolbar must run before initView, because initView passes toolbar to
        // setBaseBackToolbar.
        MyApplication.getBus().register(this);
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        bindToolbar();
        initView();
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            if (mLoadingView != null) {
                mLoadingView.hideLoading();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", sendPacket);
            // Only chat targets get the person fragment. Group and every other type get the group
            // fragment. Both fragments receive the entity in the bundle.
            if (sendPacket.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                // 个人
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                // 群组
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showError(9998);
                // The retry requests settings again with this activity as the observer, so the
                // result comes back to this method.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseSettingUtils.getInstance().requestBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        if (event != null) {
            // Only result code 9000 acts; any other code leaves the screen open. The posted event
            // carries the target type and id of the packet being sent.
            if (event.getResultCode() == 9000) {
                if (sendPacket != null) {
                    MyApplication.getBus().post(new RedPacketChangedEvent(sendPacket.getTargetType(), sendPacket.getTargetId()));
                }
                finish();
            }
        }
    }
}
