// Stand-in for the maker's com.qianfanyun.base.util.ViewUtils (small view helpers).
package com.qianfanyun.base.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static boolean hasParent(View view) {
        return view != null && view.getParent() != null;
    }

    /** Takes view out of the group that holds it. */
    public static void removeFromParent(View view) {
        if (hasParent(view) && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
