/*
 * One list entry: badge, name, unit, score, cover and direct strings plus an int index.
 */
package com.pelmevex.app146337.entity;

public class ZhiBuEntity {

    public String badge;
    public String name;
    public String unit;
    public String score;
    public String cover;
    public int index;
    public String direct;

}
