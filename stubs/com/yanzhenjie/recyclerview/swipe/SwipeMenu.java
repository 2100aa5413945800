// Stand-in for recyclerview-swipe 1.0.x (com.yanzhenjie:recyclerview-swipe; the served AARs are built on the support library, not androidx): SwipeMenu, the items of one side's menu.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
