/*
 * Outer class holding one nested ChatFriendData class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class ChatFriendEntity {
    public static class ChatFriendData {
    }
}
