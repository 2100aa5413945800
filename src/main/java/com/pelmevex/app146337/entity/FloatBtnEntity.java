/*
 * Serializable description of a floating button: a background image and a fold flag, a background
 * for the unfolded state, and the list of entries it shows. Each entry has an icon, colour
 * settings, a direction string and a direction type. Getters and setters only read and write the
 * public fields, with no checks or defaults.
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;
import java.util.List;

public class FloatBtnEntity implements Serializable {

    /**
     * bg : https://aaa.aaa.aaa/1.jpg
     * fold : 1
     * unfold_bg : https://aaa.aaa.aaa/2.jpg
     * list : [{"icon":"dongtai","icon_color":"#000000","icon_color_type":1,"direct":"1.local.forum.index.show","direct_type":1},{"icon":"bilibili","icon_color":"#4a4a4a","icon_color_type":1,"direct":"","direct_type":2}]
     */

    public String bg;
    public int    fold;
    public String unfold_bg;
    /**
     * May be null when the reply has no list; getList returns it as it is.
     */
    public List<ListEntity> list;

    public String getBg() {
        return bg;
    }

    public int getFold() {
        return fold;
    }

    public String getUnfold_bg() {
        return unfold_bg;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    public void setUnfold_bg(String unfold_bg) {
        this.unfold_bg = unfold_bg;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * The nested entries are Serializable too, so the whole entity can be serialized as long as
     * the List implementation held in list is serializable.
     */
    public static class ListEntity implements Serializable {
        /**
         * icon : dongtai
         * icon_color : #000000
         * icon_color_type : 1
         * direct : 1.local.forum.index.show
         * direct_type : 1
         */

        public String icon;
        public String icon_color;
        /**
         * The sample gives icon_color_type and direct_type as ints (1 and 2); their meanings are
         * not fixed here.
         */
        public int    icon_color_type;
        public String direct;
        public int    direct_type;

        public String getIcon() {
            return icon;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public int getIcon_color_type() {
            return icon_color_type;
        }

        public String getDirect() {
            return direct;
        }

        public int getDirect_type() {
            return direct_type;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public void setIcon_color_type(int icon_color_type) {
            this.icon_color_type = icon_color_type;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setDirect_type(int direct_type) {
            this.direct_type = direct_type;
        }
    }
}
