// Stand-in for the maker's com.qianfanyun.base.entity.chat.ServicePushTemplateEntity (a service account's template push: title, date, its name/value lines, text and link).
package com.qianfanyun.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {
    public static class Setting {
        private String name;
        private String value;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }

    private String title;
    private String date;
    private List<Setting> setting;
    private String content;
    private String url;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public List<Setting> getSetting() { return setting; }
    public void setSetting(List<Setting> setting) { this.setting = setting; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
