// Stand-in for the maker's com.qianfanyun.base.entity.CusShareEntity (one share entry a page adds to its share menu).
package com.qianfanyun.base.entity;

public class CusShareEntity {
}
