/*
 * Bundles the fields of one share request: a user name and path, title, text, image URL and
 * share_model. It implements Serializable, so instances can be passed wherever Java serialization
 * is used.
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;

public class WxParams implements Serializable{
    public String wxUserName;
    public String wxPath;
    public String title;
    public String text;
    public String imageUrl;

    public int share_model;//0 分享为网页，1分享为图片

    /**
     * Returns the raw mode without checking it, so values other than the two listed in the field
     * comment pass through.
     */
    public int getShare_model(){
        return share_model;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Lists every field, including share_model, with the strings in single quotes, so a null
        // field prints as 'null'.
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model="+share_model+
                '}';
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }
}
