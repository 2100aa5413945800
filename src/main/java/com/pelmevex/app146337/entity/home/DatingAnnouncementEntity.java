package com.pelmevex.app146337.entity.home;

/** The dating notice row (module type 2108): icon, text, and whether it may be closed (show_close 1). */
public class DatingAnnouncementEntity {
    public String icon;
    public String content;
    public Integer show_close;

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public Integer getShow_close() {
        return show_close;
    }
}
