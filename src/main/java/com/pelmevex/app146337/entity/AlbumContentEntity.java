/*
 * Bundles a content string, an integer side_id and a direct string, set together in the
 * constructor and changeable afterwards through setters.
 */
package com.pelmevex.app146337.entity;

public class AlbumContentEntity {
    private String content;
    private int side_id;
    private String direct;


    /**
     * This is the only constructor, so an instance can't be built without passing all three
     * values.
     */
    public AlbumContentEntity(String content, int side_id, String direct) {
        this.content = content;
        this.side_id = side_id;
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public String getDirect() {
        return direct;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }
}
