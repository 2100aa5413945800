/*
 * Outer class holding a nested ChatMessageData class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class ChatMessageEntity {
    public static class ChatMessageData {
    }
}
