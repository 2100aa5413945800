/*
 * Shows a short, centered toast built from a custom layout through one shared instance. The latest
 * toast is kept so cancelToast can dismiss it.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;

public class ToastManager {
    public Toast toast;
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static ToastManager instance;

    public static ToastManager getInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }


    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Each call inflates a new view and builds a new Toast. The stored toast is replaced without
     * being cancelled, so cancelToast reaches only the latest one.
     */
    public void showToast(Context context, String message) {

        View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
        TextView textView = view.findViewById(R.id.mytoastTv);
        textView.setText(message);

        // The Toast is bound to the application context, and its view is inflated from the
        // application context too.
        toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);//显示时间很短
        toast.setView(view);
        toast.show();
    }
}
