package dialog;

import android.content.Context;

import com.pelmevex.app146337.R;

import basedialog.CustomDialog;

/** The two-button dialog (basedialog.CustomDialog) as the network debug tools name it. */
public class DebugDialog extends CustomDialog {
    public DebugDialog(Context context) {
        super(context, R.style.DialogTheme);
    }
}
