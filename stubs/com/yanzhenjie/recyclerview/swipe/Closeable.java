// Stand-in for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served AARs are built on the support library, not androidx): Closeable, the open menu of one row.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
