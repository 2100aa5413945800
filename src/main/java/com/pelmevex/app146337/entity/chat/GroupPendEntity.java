/*
 * Outer class whose single member is an empty nested GroupPendData class.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupPendEntity {
    public static class GroupPendData {
    }
}
