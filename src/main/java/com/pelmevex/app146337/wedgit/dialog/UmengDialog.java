/*
 * Shows a centered confirm dialog with a title, content text and sure and cancel buttons. Either
 * constructor runs initView, which inflates dialog_normal_hint, binds the four annotated views
 * with ButterKnife, sets the window width to the screen width minus 36 dp and attaches the button
 * handlers. Callers fill in the texts through setTitleAndContent and setButtons, and setButtons
 * also stores the ButtonClickListener. Each button notifies that listener if one is set and then
 * dismisses.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.wangjing.utilslibrary.ScreenUtils;

public class UmengDialog extends Dialog {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    public Context context;
    /**
     * Null until setButtons is called; while it is null, both buttons only dismiss the dialog.
     */
    public ButtonClickListener buttonListener;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * 传入的主题参数被忽略，始终使用 DialogTheme
     */
    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * 按钮点击事件回调
     */
    public interface ButtonClickListener {
        void onCancel(View view);

        void onSure(View view);
    }

    /**
     * 按钮事件注册
     */
    public final void bindListeners() {
        // 取消按钮
        btnCancel.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonListener != null) {
                            buttonListener.onCancel(v);
                        }
                        // The dismiss runs after the callback no matter what the listener does, so
                        // the listener sees the dialog still showing but cannot keep it open.
                        dismiss();
                    }
                });
        // 确定按钮
        btnSure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (buttonListener != null) {
                            buttonListener.onSure(v);
                        }
                        dismiss();
                    }
                });
    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);

        setContentView(contentView);
        // Binding has to happen before bindListeners, because btnSure and btnCancel stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, contentView);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        //设置显示动画
        window.setWindowAnimations(R.style.qf_anim_bottom);
        //宽度为屏幕宽度减去左右边距
        int width = ScreenUtils.getScreenWidth(context);
        // Example: a 1080 px screen at density 3 gives 1080 - 108 = 972 px of width.
        window.setLayout(width - ScreenUtils.dp2px(context, 18 * 2), WindowManager.LayoutParams.WRAP_CONTENT);
        bindListeners();
    }


    /**
     * 设置按钮文本
     */
    public void setButtons(String sure, String cancel, ButtonClickListener listener) {
        // A later call replaces both labels and the previously stored listener.
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        buttonListener = listener;
    }

    /**
     * 设置标题及内容
     *
     * @param title   标题
     * @param content 内容
     */
    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
