// Stand-in for the maker's com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState (whether a picture is in the user's emoji collection: status 0 not yet).
package com.qianfanyun.base.wedgit.expression.entity;

public class ExpressionCollectionState {
    private int status;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
