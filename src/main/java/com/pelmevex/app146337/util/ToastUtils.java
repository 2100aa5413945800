package com.pelmevex.app146337.util;

import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityStackUtils;

/** Shows a toast from anywhere (duration: Toast.LENGTH_SHORT or LENGTH_LONG). */
public class ToastUtils {
    public static void show(String text, int duration) {
        Toast.makeText(ActivityStackUtils.getContext(), text, duration).show();
    }
}
