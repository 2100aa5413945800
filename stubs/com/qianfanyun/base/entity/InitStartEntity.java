// Stand-in for the maker's com.qianfanyun.base.entity.InitStartEntity (the start data the server answers with).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class InitStartEntity implements Serializable {
    public Dispatch dispatch;

    public Dispatch getDispatch() { return dispatch; }
    public void setDispatch(Dispatch dispatch) { this.dispatch = dispatch; }

    /** The value used when the start data could not be had. */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
