// Stand-in for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served AARs are built on the support library, not androidx): SwipeMenuItemClickListener, told which menu item of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
