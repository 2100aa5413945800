package com.pelmevex.app146337.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** Tells the user that the page they are on is not a site the app trusts (text: the page's own words). */
public class UntrustNotifier {
    public static void show(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
