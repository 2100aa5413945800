package com.pelmevex.app146337.entity;

import java.util.List;

/**
 * One page of the meet black list.
 */
public class MeetBlackListEntity {
    public List<ItemEntity> list;

    public List<ItemEntity> getList() {
        return list;
    }

    public void setList(List<ItemEntity> list) {
        this.list = list;
    }

    /** A user on the list. */
    public static class ItemEntity {
        public String user_id;
        public String username;
        public String avatar;
    }
}
