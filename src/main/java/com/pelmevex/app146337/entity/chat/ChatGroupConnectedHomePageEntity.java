/*
 * Outer class whose single member is an empty nested DataEntity class.
 */
package com.pelmevex.app146337.entity.chat;

public class ChatGroupConnectedHomePageEntity {
    public static class DataEntity {
    }
}
