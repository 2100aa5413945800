/*
 * Builds a consent prompt on top of CustomDialog whose text carries two tappable links, to the
 * privacy policy and to the service agreement. The constructor runs initDialog, which stops back
 * presses and outside taps from closing the dialog, sizes and styles the content area and button
 * colors, and then calls setupAgreementText to store the spanned text in contentText.
 * showAgreement later passes that stored text, the title and two button labels to showInfo, so it
 * relies on the constructor having built contentText first.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.AgreementUtils;
import com.wangjing.utilslibrary.ScreenUtils;
import com.wangjing.utilslibrary.SpanUtils;

import basedialog.CustomDialog;
import constants.PathConstants;

public class PrivacyDialog extends CustomDialog {

    /**
     * Built once during construction and reused by every showAgreement call.
     */
    public SpannableStringBuilder contentText;
    public Context context;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initDialog();
    }

    public final void initDialog() {
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView textView = getContentTextView();
        textView.setGravity(Gravity.START);
        // A transparent highlight keeps the link text from flashing a background color when it is
        // tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
        View view = getContainerView();
        // The cast assumes the container's layout params are FrameLayout.LayoutParams; any other
        // type throws ClassCastException here.
        FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Example: a 1080 px wide screen gives 1080 * 0.826 = 892.08, truncated to 892 px.
        llParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.826);
        llParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(llParams);
        // Adds 21 px of extra space between lines at multiplier 1; the padding values on the next
        // line are raw pixels too, not dp.
        textView.setLineSpacing(21, 1);
        textView.setPadding(23, 19, 27, 21);
        // 内容区最大高度为屏幕高度减去 200dp
        textView.setMaxHeight(PathConstants.screenHeight - ScreenUtils.dp2px(context, 200));
        getCancelView().setTextColor(context.getResources().getColor(R.color.color_999999));
        setSureColor();
        setupAgreementText(textView);
    }

    public void showAgreement() {
        showInfo(context.getString(R.string.base_function_dialog_title),
                contentText,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setSureColor() {
        getConfirmView().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

    /**
     * Each setClickSpan styles the segment appended just before it, so the privacy and service
     * strings become the two links while the text joining them stays plain.
     */
    public final void setupAgreementText(TextView textView) {
        contentText = SpanUtils.with(textView)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AgreementUtils.openPrivacyPolicy(context);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // Links are drawn in a fixed blue with no underline, replacing the
                                // color and underline the base span applies.
                                ds.setColor(Color.parseColor("#4C9EE8"));
                                ds.setUnderlineText(false);
                            }
                        })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AgreementUtils.openServiceAgreement(context);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#4C9EE8"));
                                ds.setUnderlineText(false);
                            }
                        })
                .append("")
                .append(
                        context.getString(R.string.base_function_dialog_content_we_not_provide)
                                + context.getString(R.string.app_name)
                                + context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .create();
    }
}
