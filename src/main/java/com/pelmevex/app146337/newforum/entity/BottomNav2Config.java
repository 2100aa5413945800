/*
 * Holds toggle states for bold, italic, ordered and unordered lists, quote and three heading
 * levels, plus a focus flag; resetDate clears every toggle but sets hasFocus to true.
 */
package com.pelmevex.app146337.newforum.entity;

public class BottomNav2Config {

    public boolean isBold;
    public boolean isItlia;
    public boolean isOrderedlist;
    public boolean isUnorderedlist;
    public boolean isQuote;
    public boolean isH1;
    public boolean isH2;
    public boolean isH3;
    public boolean hasFocus;

    public void resetDate() {
        isBold = false;
        isItlia = false;
        isOrderedlist = false;
        isUnorderedlist = false;
        isQuote = false;
        isH1 = false;
        isH2 = false;
        isH3 = false;
        hasFocus=true;
    }
}
