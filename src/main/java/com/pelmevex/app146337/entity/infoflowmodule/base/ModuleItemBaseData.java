/*
 * Generic base of the info-flow module entities: it holds the shared title-bar fields and a list
 * of items whose type T each subclass fixes. Most subclasses fix T to the nested Item, and some to
 * a subclass of it or to another item entity. Every field is public and has a plain getter and
 * setter, so reading either way gives the same value, and nothing is checked or converted.
 */
package com.pelmevex.app146337.entity.infoflowmodule.base;

import java.util.List;

/**
 * The data of one module as the server sends it: its title bar (title, show_title, the right-hand
 * description and where it leads) and its items.
 */
public class ModuleItemBaseData<T> {
    /**
     * Unset int flags such as show_title, desc_status and need_login read as 0, the Java default,
     * until a value arrives.
     */
    public int id;
    public String title;
    public int show_title;
    public int desc_status;
    public String desc_content;
    public String desc_direct;
    public String direct;
    public int need_login;
    public int style;
    /**
     * Null until set. getItems returns this list itself, so changes made through it are seen by
     * every holder of this object.
     */
    public List<T> items;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getShow_title() { return show_title; }
    public void setShow_title(int show_title) { this.show_title = show_title; }
    public int getDesc_status() { return desc_status; }
    public void setDesc_status(int desc_status) { this.desc_status = desc_status; }
    public String getDesc_content() { return desc_content; }
    public void setDesc_content(String desc_content) { this.desc_content = desc_content; }
    public String getDesc_direct() { return desc_direct; }
    public void setDesc_direct(String desc_direct) { this.desc_direct = desc_direct; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
    public int getNeed_login() { return need_login; }
    public void setNeed_login(int need_login) { this.need_login = need_login; }
    public int getStyle() { return style; }
    public void setStyle(int style) { this.style = style; }
    public List<T> getItems() { return items; }
    public void setItems(List<T> items) { this.items = items; }

    /** One item of a module: its picture, title, text and where a tap on it leads. */
    public static class Item {
        /**
         * These share names with the module's id, title, direct and need_login fields but are held
         * per item, so an item and its module keep separate values.
         */
        public int id;
        public String title;
        public String desc;
        public String image;
        public String direct;
        public int need_login;

        /**
         * Plain pass-throughs like the module's accessors; strings stay null and ints stay 0 until
         * set.
         */
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDesc() { return desc; }
        public void setDesc(String desc) { this.desc = desc; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public String getDirect() { return direct; }
        public void setDirect(String direct) { this.direct = direct; }
        public int getNeed_login() { return need_login; }
        public void setNeed_login(int need_login) { this.need_login = need_login; }
    }
}
