/*
 * Pairs a color string with whether it is currently selected.
 */
package com.pelmevex.app146337.newforum.entity;

public class ChooseColorEntity {

    public boolean isSelect;
    public String color;

    public ChooseColorEntity(boolean isSelect, String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
