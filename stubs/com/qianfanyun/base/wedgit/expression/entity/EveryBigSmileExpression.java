// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression (one picture of the user's emoji collection).
package com.qianfanyun.base.wedgit.expression.entity;

public class EveryBigSmileExpression {
    private String url;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
