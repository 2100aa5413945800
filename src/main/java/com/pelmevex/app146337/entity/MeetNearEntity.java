package com.pelmevex.app146337.entity;

import java.util.List;

/** meet/near-list's answer: the dating users near a place, as cards like the visitors' rows. */
public class MeetNearEntity {
    public List<MeetRecordListEntity> list;
}
