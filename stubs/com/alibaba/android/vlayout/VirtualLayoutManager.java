// Stand-in for vlayout's com.alibaba.android.vlayout.VirtualLayoutManager (the served AAR is built on the support library's RecyclerView, not androidx): a vertical linear layout.
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public VirtualLayoutManager(Context context) {
        super(context);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
}
