/*
 * Outer class holding a nested ChatCommentMessageData class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class ChatCommentMessageEntity {
    public static class ChatCommentMessageData {
    }
}
