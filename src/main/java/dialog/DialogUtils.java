package dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's dialogs made in one place. */
public class DialogUtils {
    /** A spinner dialog that the back key cannot close; the caller sets its message and shows it. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        return dialog;
    }

    /** Whether dialogs are shown with the application's context instead of the screen's (never here). */
    public static boolean isUseApplication() {
        return false;
    }
}
