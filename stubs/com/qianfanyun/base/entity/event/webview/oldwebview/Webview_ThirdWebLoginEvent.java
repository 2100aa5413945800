// Stand-in for the maker's com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent: a third-party sign-in has authorised (fromType "from_login" when the login screen asked for it).
package com.qianfanyun.base.entity.event.webview.oldwebview;

public class Webview_ThirdWebLoginEvent {
    private String fromType;
    private String thirdLoginPlatType;
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;

    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() { return fromType; }
    public void setFromType(String fromType) { this.fromType = fromType; }
    /** "qq", "wechat" or "weibo". */
    public String getThirdLoginPlatType() { return thirdLoginPlatType; }
    public void setThirdLoginPlatType(String thirdLoginPlatType) { this.thirdLoginPlatType = thirdLoginPlatType; }
    public String getThirdLoginOpenId() { return thirdLoginOpenId; }
    public void setThirdLoginOpenId(String thirdLoginOpenId) { this.thirdLoginOpenId = thirdLoginOpenId; }
    public String getThirdLoginUnionId() { return thirdLoginUnionId; }
    public void setThirdLoginUnionId(String thirdLoginUnionId) { this.thirdLoginUnionId = thirdLoginUnionId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
