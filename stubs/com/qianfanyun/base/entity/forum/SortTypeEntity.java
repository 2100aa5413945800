// Stand-in for the maker's com.qianfanyun.base.entity.forum.SortTypeEntity (a board's classification chosen on the publish page).
package com.qianfanyun.base.entity.forum;

public class SortTypeEntity {
}
