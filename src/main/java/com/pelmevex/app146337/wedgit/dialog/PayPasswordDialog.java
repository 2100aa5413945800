/*
 * Shows a bottom sheet with an amount label, a password box and a ten-digit keypad, and fills the
 * box from those buttons. The constructor inflates the layout and sizes the window to full screen
 * width. initViews then finds the views, styles the password box and hooks every button to the one
 * onClick handler. onClick routes each press by view id: digits and the delete icon go through
 * inputDigit, which rewrites the box's text and refreshes it. Close and forgot-password end in
 * dismiss, which empties the box first; callers read the input through getPasswordEdit and set the
 * amount with setMoney or setMoneyText.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.PayPwdEditText;
import com.qianfanyun.base.util.PayUtils;
import com.wangjing.utilslibrary.DensityUtil;

/**
 * 支付密码弹窗
 */
public class PayPasswordDialog extends Dialog implements View.OnClickListener {


    /**
     * Context given at construction; it supplies the screen width for the window and is handed to
     * PayUtils when the user asks to recover the password.
     */
    public Context context;

    //根布局
    public LinearLayout rootView;

    //控件
    public TextView moneyText;

    public LinearLayout closeLayout;

    public PayPwdEditText passwordEdit;

    //数字按钮数组
    public TextView[] numberButtons;

    public ImageView deleteIcon;

    public TextView forgotPasswordText;

    public String password = "";

    /**
     * The layout is inflated and set as content before initViews runs, because initViews looks up
     * every child in rootView; the window is pinned to the bottom at full screen width and content
     * height.
     */
    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_my_pay, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtil.getScreenWidth(this.context), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the sheet; the close layout and forgot-password link both
        // go through dismiss and so clear the box.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Gives callers the password widget so they can read or watch the entered digits; the dialog
     * itself does not check the value.
     */
    public PayPwdEditText getPasswordEdit() {
        return passwordEdit;
    }

    /**
     * Must run after initViews has filled every field, or the first setOnClickListener throws
     * NullPointerException; all thirteen views share this dialog as listener, so onClick tells
     * them apart by id.
     */
    public final void bindClickListeners() {
        closeLayout.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        for (TextView textView : numberButtons) {
            textView.setOnClickListener(this);
        }
        forgotPasswordText.setOnClickListener(this);
    }

    public final void initViews() {
        // 初始化根布局的控件
        moneyText = rootView.findViewById(R.id.tv_money);
        closeLayout = rootView.findViewById(R.id.ll_close);
        passwordEdit = rootView.findViewById(R.id.ppe_pwd);
        forgotPasswordText = rootView.findViewById(R.id.tv_find_password);
        // 使用数组存储所有数字按钮
        numberButtons = new TextView[10];
        numberButtons[0] = rootView.findViewById(R.id.tv_text_0);
        numberButtons[1] = rootView.findViewById(R.id.tv_text_1);
        numberButtons[2] = rootView.findViewById(R.id.tv_text_2);
        numberButtons[3] = rootView.findViewById(R.id.tv_text_3);
        numberButtons[4] = rootView.findViewById(R.id.tv_text_4);
        numberButtons[5] = rootView.findViewById(R.id.tv_text_5);
        numberButtons[6] = rootView.findViewById(R.id.tv_text_6);
        numberButtons[7] = rootView.findViewById(R.id.tv_text_7);
        numberButtons[8] = rootView.findViewById(R.id.tv_text_8);
        numberButtons[9] = rootView.findViewById(R.id.tv_text_9);
        deleteIcon = rootView.findViewById(R.id.iv_text_delete);
        passwordEdit.initStyle(
                R.drawable.edit_num_bg,
                6,
                0.33f,
                R.color.color_999999,
                R.color.color_222222,
                30
        );
        // Bound last so no click can reach onClick before every view field is set.
        bindClickListeners();
    }

    public final void clearPassword() {
        passwordEdit.clearText();
    }


    /**
     * Clearing before super.dismiss means a reused instance reopens with empty boxes; both the
     * close and forgot-password paths in onClick come through here.
     */
    @Override
    public void dismiss() {
        clearPassword();
        super.dismiss();
    }


    /**
     * 设置金额
     *
     * @param money 浮点类型的金额
     */
    public void setMoney(float money) {
        // Always two decimals after the currency sign: 12.5f becomes ￥12.50 and 3f becomes ￥3.00.
        String moneyString = String.format("￥%.2f", money);
        moneyText.setText(moneyString);
    }

    /**
     * Shows the string exactly as given, with no sign or rounding added, for callers that format
     * the amount themselves.
     */
    public void setMoneyText(String moneyString) {
        moneyText.setText(moneyString);
    }


    /**
     * 点击数字
     *
     * @param position 输入的数字，小于0时删除最后一位
     */
    public final void inputDigit(int position) {
        // Each press rebuilds the whole string from the current text: with "12" in the box, digit
        // 3 gives "123" and -1 gives "1".
        String currentText = passwordEdit.getEditText().getText().toString();
        String newText;

        if (position >= 0) {
            // 如果是数字键，添加该数字
            newText = currentText + String.valueOf(position);
        } else {
            // 如果是删除键，去掉最后一位数字
            if (TextUtils.isEmpty(currentText)) {
                return; // 如果文本为空，不进行删除操作
            }
            newText = currentText.substring(0, currentText.length() - 1);
        }
        // 设置新的文本
        passwordEdit.getEditText().setText(newText);
        // Runs after each text change; a delete on an empty box returns earlier and skips both
        // setText and this refresh.
        passwordEdit.refresh();
    }

    @Override
    public void onClick(View view) {
        // Three non-digit ids are checked first; every other id goes to the switch, where the ten
        // digit ids map to their digits and anything else is ignored.
        int id = view.getId();
        if (id == R.id.iv_text_delete) {
            //退格键
            inputDigit(-1);
        } else if (id == R.id.ll_close) {
            //关闭
            dismiss();
        } else if (id == R.id.tv_find_password) {
            //忘记密码
            PayUtils.findPayPassword(context);
            // Dismissing after starting the recovery flow also wipes whatever digits were typed.
            dismiss();
        } else {
            //非退格键，输入所对应的数字
            switch (id) {
                case R.id.tv_text_0:
                    inputDigit(0);
                    break;
                case R.id.tv_text_1:
                    inputDigit(1);
                    break;
                case R.id.tv_text_2:
                    inputDigit(2);
                    break;
                case R.id.tv_text_3:
                    inputDigit(3);
                    break;
                case R.id.tv_text_4:
                    inputDigit(4);
                    break;
                case R.id.tv_text_5:
                    inputDigit(5);
                    break;
                case R.id.tv_text_6:
                    inputDigit(6);
                    break;
                case R.id.tv_text_7:
                    inputDigit(7);
                    break;
                case R.id.tv_text_8:
                    inputDigit(8);
                    break;
                case R.id.tv_text_9:
                    inputDigit(9);
                    break;
                default:
                    break;
            }
        }
    }
}
