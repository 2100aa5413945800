// Stand-in for the maker's com.wangjing.utilslibrary.ClipboardUtils.
package com.wangjing.utilslibrary;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyText(Context context, String label, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static final ClipboardUtils INSTANCE = new ClipboardUtils();

    /** Copies text into the clipboard of the app's context, then runs done. */
    public void copy(String label, String text, kotlin.jvm.functions.Function0<kotlin.Unit> done) {
        copyText(ActivityStackUtils.getContext(), label, text);
        if (done != null) done.invoke();
    }
}
