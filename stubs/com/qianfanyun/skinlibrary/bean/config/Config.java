// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Config (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Config implements java.io.Serializable {
    private BaseSetting base_setting = new BaseSetting();
    private LayoutSetting layout_setting = new LayoutSetting();
    private OtherSetting other_setting = new OtherSetting();

    public BaseSetting getBase_setting() { return base_setting; }
    public void setBase_setting(BaseSetting base_setting) { this.base_setting = base_setting; }
    public LayoutSetting getLayout_setting() { return layout_setting; }
    public void setLayout_setting(LayoutSetting layout_setting) { this.layout_setting = layout_setting; }
    public OtherSetting getOther_setting() { return other_setting; }
    public void setOther_setting(OtherSetting other_setting) { this.other_setting = other_setting; }
}
