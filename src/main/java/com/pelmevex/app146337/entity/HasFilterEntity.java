package com.pelmevex.app146337.entity;

/**
 * 屏蔽词实体
 */
public class HasFilterEntity {

    /**
     * has_filter : 0 //是否有屏蔽词匹配
     */
    public int has_filter;
}
