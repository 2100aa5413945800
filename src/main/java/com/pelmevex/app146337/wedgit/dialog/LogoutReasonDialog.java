/*
 * Inflates dialog_logout_reason as the fragment's view and wires its two text buttons. Cancel only
 * closes; confirm trims the typed reason and either keeps the dialog open with a prompt when it is
 * empty, or closes and hands the reason on.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmevex.app146337.R;

/**
 * Asks why the account is deleted; the confirm button hands the typed reason to reasonListener.
 */
public class LogoutReasonDialog extends DialogFragment {
    public interface ReasonListener {
        void onReason(String reason);
    }

    /**
     * May be left null; confirm then only closes the dialog.
     */
    public ReasonListener reasonListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_logout_reason, container, false);
        final EditText reasonEdit = root.findViewById(R.id.et_reason);
        root.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                // The check runs after the trim, so a reason of only blanks is refused too.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(getContext(), "请填写注销原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Closed first, then the reason is handed on.
                dismiss();
                if (reasonListener != null) {
                    reasonListener.onReason(reason);
                }
            }
        });
        return root;
    }
}
