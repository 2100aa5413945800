package com.pelmevex.app146337.entity;

/**
 * The user's gold level.
 */
public class GoldLevelEntity {
    private String u_level_num;

    public String getU_level_num() { return u_level_num; }
}
