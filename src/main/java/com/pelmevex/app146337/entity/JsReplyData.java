/*
 * Reply payload from a web page: text, title, attachments, a hide_user flag, an address with lat
 * and lng as strings, and a has_filter flag.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.entity.js.JsUploadCallBack;

import java.util.List;

public class JsReplyData {
    /**
     * content : 我是内容啊!
     * title : 我是标题啊!
     * hide_user : 1
     * lng : 1.234567
     * address : 北京市朝阳区
     * lat : 9.876543
     */

    public String content;
    public String title;
    public List<JsUploadCallBack> attaches;
    public int hide_user;
    public String lng;
    public String address;
    public String lat;
    public int has_filter;
}
