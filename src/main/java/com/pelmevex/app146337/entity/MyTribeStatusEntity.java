/*
 * Holds a tribe id and an alert made of a message and a list of buttons, each button having a
 * direct string and a text.
 */
package com.pelmevex.app146337.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public AlertObjBean alert_obj;
    public int tribe_id;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String direct;
            public String text;
        }
    }
}
