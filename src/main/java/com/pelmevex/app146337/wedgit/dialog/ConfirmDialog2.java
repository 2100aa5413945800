/*
 * Reuses the confirm layout for the agreement prompt: showConfirm replaces both button listeners,
 * then fills the text from string resources through showInfo.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.content.Context;
import android.view.View;

import com.pelmevex.app146337.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to agree to the service agreement and privacy policy; only agreeing runs the action. */
public class ConfirmDialog2 extends ConfirmDialog {

    public ConfirmDialog2(Context context) {
        super(context);
    }

    public void showConfirm(final Function0<Unit> onAgree) {
        // Each call sets new listeners, so only the latest onAgree runs.
        getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed first, then the action runs; declining only closes the dialog and runs
                // nothing.
                dismiss();
                onAgree.invoke();
            }
        });
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Context context = getContext();
        showInfo(context.getString(R.string.agreement_confirm_content), context.getString(R.string.agreement_agree), context.getString(R.string.agreement_disagree));
    }
}
