package com.pelmevex.app146337.entity.my;

/** The viewer's relation to another user (follow both ways, blacklist). */
public class ResultUserCheckRelationEntity {
    public int is_follow;
    public int is_be_followed;
    public int in_blacklist;
}
