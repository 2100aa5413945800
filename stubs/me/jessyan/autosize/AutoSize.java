// Stand-in for me.jessyan.autosize.AutoSize (AndroidAutoSize, not served on Maven Central): screens keep the system density.
package me.jessyan.autosize;

import android.content.Context;

public class AutoSize {
    public static void initCompatMultiProcess(Context context) {
    }
}
