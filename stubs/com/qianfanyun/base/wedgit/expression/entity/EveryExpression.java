// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.entity.EveryExpression (one downloaded sticker).
package com.qianfanyun.base.wedgit.expression.entity;

public class EveryExpression {
    private String name;
    private String localSmilePath;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLocalSmilePath() { return localSmilePath; }
    public void setLocalSmilePath(String localSmilePath) { this.localSmilePath = localSmilePath; }
}
