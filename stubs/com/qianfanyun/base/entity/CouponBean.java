// Stand-in for the maker's com.qianfanyun.base.entity.CouponBean (a data class the server answers with).
package com.qianfanyun.base.entity;

public class CouponBean {
    private int user_coupon_id;
    private String name;

    public int getUser_coupon_id() { return user_coupon_id; }
    public void setUser_coupon_id(int user_coupon_id) { this.user_coupon_id = user_coupon_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
