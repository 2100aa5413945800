package com.pelmevex.app146337.entity.live;

import java.io.Serializable;

/** A goods item already added to a post or a live room; data holds the goods themselves. */
public class LiveGoodsEntity implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public String id = "";
    }
}
