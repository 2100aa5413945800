/*
 * Holds a result envelope: an int ret and a text at the top level, and a nested DataEntity with an
 * id, share image, share URL and direct link. Getters and setters pass values through unchanged,
 * except getDirect, which substitutes an empty string for null.
 */
package com.pelmevex.app146337.entity.pai;

public class Pai_PublishSuccessEntity {

    /**
     * ret : 1
     * data : {"id":37,"share_img":"","share_url":"","direct":"https://www.baidu.com/"}
     * text :
     */

    public int ret;
    /**
     * Null when never set, so getData().getDirect() needs a check on getData() first.
     */
    public DataEntity data;
    public String text;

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

    public static class DataEntity {
        /**
         * id : 37
         * share_img :
         * share_url :
         * direct : https://www.baidu.com/
         */

        public int id;
        public String share_img;
        public String share_url;
        public String direct;

        /**
         * Returns "" in place of null. getShare_img and getShare_url return their fields unchanged
         * and may yield null.
         */
        public String getDirect() {
            return direct != null ? direct : "";
        }

        public int getId() {
            return id;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setShare_url(String share_url) {

            this.share_url = share_url;
        }
    }
}
