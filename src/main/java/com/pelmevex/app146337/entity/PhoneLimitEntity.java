/*
 * Holds the limits a server reply places on an account: a status text, int flags for posting,
 * commenting, signing and post side, and a wait time after registration. The accessors only read
 * and write the fields.
 */
package com.pelmevex.app146337.entity;

/**
 * Function: 权限因素限制数据对象
 */
public class PhoneLimitEntity {

    /**
     * status : 登陆注册成功
     * post : 0
     * comment : 0
     * after_register_time : 30
     * sign : 0
     * post_side : 0
     */

    public String status;
    public int    post;
    public int    comment;
    /**
     * Kept as a String even though the sample value 30 is numeric, so callers must parse it and
     * handle text that is not a number.
     */
    public String after_register_time;
    public int    sign;
    public int    post_side;

    public String getStatus() {
        return status;
    }

    public int getPost() {
        return post;
    }

    public int getComment() {
        return comment;
    }

    public String getAfter_register_time() {
        return after_register_time;
    }

    public int getSign() {
        return sign;
    }

    public int getPost_side() {
        return post_side;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setAfter_register_time(String after_register_time) {
        this.after_register_time = after_register_time;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setPost_side(int post_side) {
        this.post_side = post_side;
    }
}
