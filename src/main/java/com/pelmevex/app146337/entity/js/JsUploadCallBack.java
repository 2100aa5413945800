package com.pelmevex.app146337.entity.js;

/**
 * One attachment that a web page's upload handed back: its type, its address and its size.
 */
public class JsUploadCallBack {
    public int type;
    public String url;
    public int width;
    public int height;
}
