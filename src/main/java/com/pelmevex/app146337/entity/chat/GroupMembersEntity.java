/*
 * Outer class holding one nested GroupMembersData class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupMembersEntity {
    public static class GroupMembersData {
    }
}
