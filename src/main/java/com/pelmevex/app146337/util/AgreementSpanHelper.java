package com.pelmevex.app146337.util;

import android.widget.TextView;

import com.pelmevex.app146337.R;

/** Fills the agreement line of the login and registration screens: the lead text and the two agreement links. */
public class AgreementSpanHelper {
    public static final AgreementSpanHelper INSTANCE = new AgreementSpanHelper();

    public void setAgreementText(TextView desc, TextView privacy, TextView service) {
        if (desc.getText().length() == 0) {
            desc.setText(R.string.agreement_read_and_agree);
        }
        privacy.setText(R.string.base_function_dialog_content_privacy);
        service.setText(R.string.base_function_dialog_content_service);
    }
}
