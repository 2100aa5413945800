package com.pelmevex.app146337.entity.chat;

public class GroupsEntity {
    public static class GroupsList {
        public static class GroupsData {
        }
    }
}
