package com.pelmevex.app146337.entity;

import com.pelmevex.app146337.entity.home.DatingHomeHeaderEntity;

/**
 * One row of the dating visitors: the visitor's card, how often (times_desc) and when
 * (last_access_desc) they came.
 */
public class MeetRecordListEntity {
    public User user;
    public String times_desc;
    public String last_access_desc;

    public static class User {
        public DatingHomeHeaderEntity data;
    }
}
