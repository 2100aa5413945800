/*
 * Outer class holding a nested DataEntity class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupMemberAddEntity {
    public static class DataEntity {
    }
}
