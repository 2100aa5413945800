package com.pelmevex.app146337.entity.chat;

public class GroupInfoEntity {
    public static class DataEntity {
    }
}
