/*
 * Builds a consent dialog that the user cannot cancel, whose body text links to the privacy policy
 * and the service agreement. The constructor stores the context and runs initView. initView calls
 * setShowClose(false), blocks outside taps and the back key, and sizes the container to a share of
 * the screen width. It then styles the text and buttons and builds the linked text through
 * setupPrivacyText. showPrivacyDialog hands that prebuilt text, the title and two button labels to
 * showInfo, so it depends on initView having run, which the constructor ensures.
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
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import basedialog.CustomDialog;

import constants.PathConstants;

public class PrivacyPolicyDialog extends CustomDialog {
    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Assigned before initView because initView and both span click handlers read this field.
        this.context = context;
        initView();
    }

    /**
     * Built once in setupPrivacyText and reused each time showPrivacyDialog runs.
     */
    public SpannableStringBuilder spannableContent;
    public Context context;

    public final void initView() {
        setShowClose(false);
        setCanceledOnTouchOutside(false);
        // With the line above, neither outside taps nor the back key close the dialog, which
        // leaves leaving it to its buttons.
        setCancelable(false);
        TextView tvContent = getContentTextView();
        tvContent.setGravity(Gravity.START);
        // A highlight color of 0 is transparent, so tapping a link span shows no colored
        // background.
        tvContent.setHighlightColor(0);

        View contentRootView = getContainerView();
        // The cast assumes the container sits in a FrameLayout; a parent with another params type
        // would throw ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentRootView.getLayoutParams();
        // Width is 82.6% of the screen, truncated to int: a 1080 px wide screen gives 892 px
        // (892.08 cut down).
        layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.826);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentRootView.setLayoutParams(layoutParams);
        // setLineSpacing adds 21 px between lines, and setPadding below also takes raw pixels, not
        // dp.
        tvContent.setLineSpacing(21.0f, 1.0f);
        tvContent.setPadding(23, 19, 27, 21);
        // Caps the body at the stored screen height minus 200 dp in pixels: a 2340 px screen at
        // density 3 gives 2340 - 600 = 1740 px.
        tvContent.setMaxHeight( PathConstants.screenHeight- DensityUtil.dp2px(context,200));
        getCancelView().setTextColor(context.getResources().getColor(R.color.color_999999));
        applyButtonColor();
        setupPrivacyText(tvContent);
    }

    public final void setupPrivacyText(TextView tvContent) {
        // Each setClickSpan attaches to the segment appended just before it, so only the policy
        // and agreement names become links and the joining text stays plain.
        spannableContent = SpanUtils.with(tvContent)
                .append(context.getString(R.string.base_function_dialog_content_if_not_allow))
                .append(context.getString(R.string.base_function_dialog_content_privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AgreementUtils.openPrivacyPolicy(context);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // super.updateDrawState runs first, so this blue and the removed underline
                        // override the default link look for both links.
                        ds.setColor(Color.parseColor("#4C9EE8"));
                        ds.setUnderlineText(false);
                    }
                })
                .append(context.getString(R.string.base_function_dialog_content_and))
                .append(context.getString(R.string.base_function_dialog_content_service))
                .setClickSpan(new ClickableSpan() {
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
                .append(context.getString(R.string.base_function_dialog_content_we_not_provide) +
                        context.getString(R.string.app_name) +
                        context.getString(R.string.base_function_dialog_content_choose_mode))
                .append("")
                .create();
    }
    /**
     * Passes the title, the prebuilt spans and two label strings; calling it again reuses the same
     * span text.
     */
    public void showPrivacyDialog() {
        showInfo(
                context.getString(R.string.base_function_dialog_title),
                spannableContent,
                context.getString(R.string.base_function_dialog_allow),
                context.getString(R.string.base_function_dialog_use_base)
        );
    }
    /**
     * Only the confirm text color is set here; the cancel color is set directly in initView.
     */
    public final void applyButtonColor() {
        getConfirmView().setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }
}
