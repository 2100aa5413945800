/*
 * Plain holder for a cover style value, its name, and enabled and selected flags.
 */
package com.pelmevex.app146337.newforum.entity;

public class CoverStyleEntity {
    public int style;
    public String name;
    public boolean isEnable;
    public boolean isSelect;
}
