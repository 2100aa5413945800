/*
 * Shows the gift-received popup with the gold count and a button that opens the mall address. A
 * caller chains Factory.create, withGoldNum and withMallUrl, then calls showDialog. Layout,
 * listeners, data and window style are given to BaseDialogFragment through its override hooks.
 * Both values must be set before showing, since initData and the click handler read them.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;

public class NewGiftGetDialog extends BaseDialogFragment {
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    /**
     * Despite its name this field is a Button, bound to the btn_login_get id.
     */
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;
    //商城地址
    public String mallUrl;
    //金币数量
    public String goldNum;
    @BindView(R.id.ll_gold)
    LinearLayout llGold;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_gift_get;
    }

    /**
     * This hook is left empty; the view work happens in setListener and initData.
     */
    @Override
    public void init() {
    }

    @Override
    public void setListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mall address is opened with false as the third argument to
                // ChannelUtils.openUrl, then the popup closes.
                ChannelUtils.openUrl(getContext(), mallUrl, false);
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Concatenating with an empty string turns a null goldNum into the text "null" rather than
        // throwing.
        txGoldNum.setText(goldNum + "");
    }

    @Override
    public void setWindowStyle(Dialog dialog) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The window is set to the activity display's full width and height, on a transparent
        // background.
        dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A dim amount of 0.65 darkens the screen behind the popup by 65%.
        params.dimAmount = 0.65f;
        dialog.getWindow().setAttributes(params);
    }

    public static class Factory {
        /**
         * 创建对象的入口
         */
        public static NewGiftGetDialog create() {
            NewGiftGetDialog newGiftGetDialog = new NewGiftGetDialog();
            return  newGiftGetDialog;
        }
    }

    /**
     * 添加金币数量
     *
     * @param goldNum 添加金币数量
     */
    public NewGiftGetDialog withGoldNum(String goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    /**
     * 显示弹窗
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "newGiftGet");
    }

    public NewGiftGetDialog withMallUrl(String str) {
        this.mallUrl = str;
        return this;
    }
}
