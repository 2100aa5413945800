/*
 * Serializable response holding a ret code, a text message and a nested DataEntity with one link
 * string. Callers reach the link through getData().getLink().
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {
    private DataEntity data;
    private int ret;
    private String text;
    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * getData returns null until data is set, so the link lookup needs a null check first.
     */
    public static class DataEntity implements Serializable {
        private String link;
        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
