/*
 * Shows a full-screen new-user gift popup whose button label depends on login state. A caller gets
 * an instance from Factory.create, sets the gift text and mall address with the chained with*
 * methods, then calls showGift. onCreateView inflates the layout, binds the views and sets their
 * text and click listeners, and onStart sizes and dims the window. A logged-in user who taps the
 * button moves on to NewGiftGetDialog. A guest's gift data is stored in MyApplication and
 * LoginActivity is started.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.qianfanyun.base.entity.gold.JudgeNewGiftEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.StringUtils;
import account.UserManager;

/**
 * 领取新人礼包
 */
public class NewGiftDialog extends DialogFragment {
    @BindView(R.id.btn_login_get)
    Button btnLoginGet;
    /**
     * mallUrl and giftBackStr are only read when the button is clicked, so the with* setters must
     * run before the user can tap it.
     */
    public String mallUrl;
    public String title;
    public String giftBackStr;
    @BindView(R.id.imv_close)
    ImageView imv_close;
    @BindView(R.id.tv_gold_num)
    TextView tv_gold_num;
    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;

    /**
     * Factory.create returns a bare instance, and every value comes from the with* setters that
     * follow.
     */
    public static class Factory {
        /**
         * 创建对象的入口
         */
        public static NewGiftDialog create() {
            NewGiftDialog newGiftDialog = new NewGiftDialog();
            return newGiftDialog;
        }
    }

    /**
     * Each with* setter returns this, so calls chain, for example
     * create().withTitle(t).withMallUrl(u).showGift(fm).
     */
    public NewGiftDialog withGiftBackStr(String string) {
        this.giftBackStr = string;
        return this;
    }

    public NewGiftDialog withTitle(String string) {
        this.title = string;
        return this;
    }

    /**
     * 给dialog赋值商城地址
     */
    public NewGiftDialog withMallUrl(String string) {
        this.mallUrl = string;
        return this;
    }

    /**
     * 显示弹窗
     */
    public void showGift(FragmentManager fm) {
        // Any exception from show is printed and swallowed, so a failed show leaves the caller
        // running with no dialog on screen.
        try {
            show(fm, "newGift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built with R.style.DialogTheme rather than the fragment's default dialog
        // style.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        // Binding has to happen before initViews, because the view fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        this.initViews();
        return view;
    }

    private void initViews() {
        //登录按钮去登陆
        if (UserManager.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        //判断开关和金币名称
        if (BaseSettingUtils.getInstance().isCustomGoldName() && !StringUtils.isEmpty(BaseSettingUtils.getInstance().getGoldName())) {
            tv_gold_name.setText(BaseSettingUtils.getInstance().getGoldName());
        }
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart because the dialog and its window exist by then; it is
        // set to the activity display's full width and height.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        // A colour value of 0 is fully transparent, so only the inflated layout is visible, over a
        // 65% dim of the screen behind.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.dimAmount = 0.65f;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }


    private void initListeners() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();

            }
        });

        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed first in both branches, so it never stays on screen under
                // the next dialog or the login screen.
                dismiss();
                if (UserManager.getInstance().isLogin()) {
                    // The gift text travels on as the gold count shown by NewGiftGetDialog,
                    // together with the same mall address.
                    NewGiftGetDialog.Factory.create()
                            .withGoldNum(giftBackStr)
                            .withMallUrl(mallUrl)
                            .showDialog(getFragmentManager());
                } else {
                    // For a guest, the gift text and mall address are copied into an entity and
                    // passed to MyApplication's static setter before LoginActivity starts.
                    JudgeNewGiftEntity.DataEntity judgeNewGiftDialogData = new JudgeNewGiftEntity.DataEntity();
                    judgeNewGiftDialogData.setGift_back_str(giftBackStr);
                    judgeNewGiftDialogData.setMall_url(mallUrl);
                    MyApplication.setJudgeNewData(judgeNewGiftDialogData);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
    }
}
