/*
 * Holds image details: format, orientation, color model, and int height, width and size.
 */
package com.pelmevex.app146337.entity;

public class QiNiuImageInfo {
    public String format;
    public String orientation;
    public String colorModel;
    public int height;
    public int width;
    public int size;
}
