/*
 * Source-retained annotation listing int codes 1 through 7 for how the publish page is entered,
 * with code 7 set apart for a draft error.
 */
package com.pelmevex.app146337.newforum.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 发帖页进入方式
 */

@Retention(RetentionPolicy.SOURCE)
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;
    int FROMDRAFT = 2;
    int FROMEDIT = 3;
    int FROMDEFAULT = 4;//从圈子里找版块
    int FROMFORUM = 5;//从列表页
    int ACTIVITY = 6;

    int DRAFTNETERROR = 7;//草稿报错
}
