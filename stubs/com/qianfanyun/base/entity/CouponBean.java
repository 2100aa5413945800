// Stand-in for the maker's com.qianfanyun.base.entity.CouponBean (a data class the server answers with).
package com.qianfanyun.base.entity;

public class CouponBean {
}
