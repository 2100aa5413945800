// Stand-in for the maker's com.qianfanyun.base.entity.CouponEntity (the user's coupons: tab groups and one page of coupons).
package com.qianfanyun.base.entity;

import java.util.List;

public class CouponEntity {
    private List<GroupEntity> group;
    private List<CouponBean> list;
    private List<OrderEntity> order;
    private int confirm_status;

    public List<GroupEntity> getGroup() { return group; }
    public void setGroup(List<GroupEntity> group) { this.group = group; }
    public List<CouponBean> getList() { return list; }
    public void setList(List<CouponBean> list) { this.list = list; }
    public List<OrderEntity> getOrder() { return order; }
    public void setOrder(List<OrderEntity> order) { this.order = order; }
    public int getConfirm_status() { return confirm_status; }
    public void setConfirm_status(int confirm_status) { this.confirm_status = confirm_status; }

    public static class GroupEntity {
        private int type;
        private String type_name;
        private String num;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getType_name() { return type_name; }
        public void setType_name(String type_name) { this.type_name = type_name; }
        public String getNum() { return num; }
        public void setNum(String num) { this.num = num; }
    }

    /** One entry of the filter menu (order_type value and its label). */
    public static class OrderEntity {
        private Integer type;
        private String name;

        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
