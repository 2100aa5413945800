/*
 * Holds a nested type that pairs an int id with a text string; both are public and have plain
 * accessors.
 */
package com.pelmevex.app146337.entity.pai;

public class PaiHiEntity {
    public static class PaiHiData {
        public int id;
        public String text;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
