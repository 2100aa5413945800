// Stand-in for the maker's com.qianfanyun.base.entity.CouponBean (a data class the server answers with).
package com.qianfanyun.base.entity;

public class CouponBean {
    private int user_coupon_id;
    private String name;
    /** 2 once a merchant has redeemed it. */
    private int user_get_status;
    /** The coupon's owner, as the redeem screen shows it. */
    private User user;

    public int getUser_coupon_id() { return user_coupon_id; }
    public void setUser_coupon_id(int user_coupon_id) { this.user_coupon_id = user_coupon_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getUser_get_status() { return user_get_status; }
    public void setUser_get_status(int user_get_status) { this.user_get_status = user_get_status; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }

    public static class User {
        private String username;

        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
    }
}
