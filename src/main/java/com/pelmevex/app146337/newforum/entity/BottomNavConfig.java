/*
 * Holds toggle states for bold, italic, underline, strikethrough, three alignments and two list
 * types, plus a color string and a font size starting at 3.
 */
package com.pelmevex.app146337.newforum.entity;

public class BottomNavConfig {

    public boolean isBold;
    public boolean isItlia;
    public boolean isUnderline;
    public boolean isStrikethrough;
    public boolean isLeft;
    public boolean isCenter;
    public boolean isRight;
    public boolean isOrderedlist;
    public boolean isunorderedlist;
    public String color;
    public int fontSize=3;

    /**
     * Clears only the booleans; color and fontSize keep their values.
     */
    public void resetDate(){
        isBold=false;
        isItlia=false;
        isUnderline=false;
        isStrikethrough=false;
        isLeft=false;
        isCenter=false;
        isRight=false;
        isOrderedlist=false;
        isunorderedlist=false;

    }
}
