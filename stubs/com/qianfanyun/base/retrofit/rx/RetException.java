// Stand-in for the maker's rx error of com.qianfanyun.base.retrofit.rx: an answer whose ret is not 0.
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

public class RetException extends RuntimeException {
    public final BaseEntity<?> entity;

    public RetException(BaseEntity<?> entity) {
        super("ret " + entity.getRet() + ": " + entity.getText());
        this.entity = entity;
    }
}
