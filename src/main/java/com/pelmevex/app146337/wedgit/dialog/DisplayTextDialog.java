/*
 * Shows content as white 20 sp text, scrollable, on a black full-screen dialog. setContent must
 * come before the dialog is created, and the text is saved in the state bundle so a recreated
 * fragment shows it again.
 */
package com.pelmevex.app146337.wedgit.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

/** Shows a whole text (a quoted message) full screen; a tap closes it. */
public class DisplayTextDialog extends AppCompatDialogFragment {
    private String content = "";

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A recreated fragment starts with empty content, so the saved text is restored; the
            // current value is the fallback when the key is absent.
            content = savedInstanceState.getString("content", content);
        }
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(requireContext());
        text.setText(content);
        text.setTextColor(0xFFFFFFFF);
        text.setTextSize(20);
        text.setPadding(40, 40, 40, 40);
        text.setOnClickListener(v -> dismiss());
        ScrollView scroll = new ScrollView(requireContext());
        scroll.addView(text);
        dialog.setContentView(scroll);
        return dialog;
    }
}
