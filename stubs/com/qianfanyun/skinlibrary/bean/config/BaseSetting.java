// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.BaseSetting (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class BaseSetting implements java.io.Serializable {
    private String app_start_ad_logo_bottom;
    private Login login = new Login();
    private AppGuideImg app_guide_img = new AppGuideImg();

    public String getApp_start_ad_logo_bottom() { return app_start_ad_logo_bottom; }
    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) { this.app_start_ad_logo_bottom = app_start_ad_logo_bottom; }
    public Login getLogin() { return login; }
    public void setLogin(Login login) { this.login = login; }
    public AppGuideImg getApp_guide_img() { return app_guide_img; }
    public void setApp_guide_img(AppGuideImg app_guide_img) { this.app_guide_img = app_guide_img; }
}
