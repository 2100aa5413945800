/*
 * Holds one button's settings: icon keyword, remote icon URL, label, badge, login flag and
 * callback name. It maps the icon keyword to a local drawable and to input behaviour.
 */
package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.R;

public class EveryButtonData {

    /**
     * icon : input-pencil
     * icon_url : https://aaa.aaa.aaa
     * msg : 我来说两句
     * badge : 999
     * login : 1
     * callBack : jscallback
     */

    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public int login;
    public String callBack;

    /**
     * True for both input keywords; isNeedPen below tells the two apart.
     */
    public boolean isInput() {
        return "input".equals(icon) || "input-pencil".equals(icon);
    }

    /**
     * Returns -1 for "input" and for any unknown keyword, so callers must check the result before
     * using it as a resource id; icon must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public int getIconResource() {
        int resID = -1;
        switch (icon) {
            case "input-pencil":
                resID = R.mipmap.pen_icon;
                break;
            case "input":
                break;
            case "reply":
                resID = R.mipmap.ic_forum_comment_unselected;

                break;
            case "like":
                resID = R.mipmap.ic_forum_like_unselected;
                break;
            case "liked":
                resID = R.mipmap.ic_forum_like_selected;
                break;
            case "share":
                resID = R.mipmap.ic_forum_share_unselected;
                break;
            default:
                break;
        }
        return resID;
    }

    /**
     * True for every value except "input", which includes null, "input-pencil" and non-input
     * keywords such as "like".
     */
    public boolean isNeedPen(){
        return !"input".equals(icon);
    }

    @Override
    public String toString() {
        return "EveryButtonData{" +
                "icon='" + icon + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", msg='" + msg + '\'' +
                ", badge='" + badge + '\'' +
                ", login=" + login +
                ", callBack='" + callBack + '\'' +
                '}';
    }
}
