/*
 * Wraps a type string and a list of feed items for one response.
 */
package com.pelmevex.app146337.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {

    public String type;
    public List<BaiduInfoItem> items;

    /**
     * Copies this object's type onto each item on every call, so items read the container's type;
     * a null list is returned unchanged.
     */
    public List<BaiduInfoItem> getItems() {
        if (items != null) {
            for (BaiduInfoItem item : items) {
                item.type = type;
            }
        }
        return items;
    }

    public String getType() {
        return type;
    }

    public void setItems(List<BaiduInfoItem> items) {
        this.items = items;
    }

    public void setType(String type) {
        this.type = type;
    }
}
