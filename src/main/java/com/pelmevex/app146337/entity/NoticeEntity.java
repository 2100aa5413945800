/*
 * Response with a ret code, a text message and a NoticeEntityData holding an int number and a txt
 * string.
 */
package com.pelmevex.app146337.entity;

public class NoticeEntity {
    private NoticeEntityData data;
    private int ret;
    private String text;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Returns "" instead of null so callers can use the text without a null check, while the field
     * itself may still hold null.
     */
    public String getText() {
        return text==null?"":text;
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class NoticeEntityData {
        private int number;
        private String txt;


        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Applies the same null-to-empty rule as getText. number stays 0 when it is never set.
            return txt==null?"":txt;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
