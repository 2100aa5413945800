// Stand-in for vlayout's com.alibaba.android.vlayout.LayoutHelper (the served AAR is built on the support library): how a sub-adapter's items are laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
