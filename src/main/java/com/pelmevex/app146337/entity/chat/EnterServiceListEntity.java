/*
 * Outer class whose only member is an empty nested DataEntity class.
 */
package com.pelmevex.app146337.entity.chat;

public class EnterServiceListEntity {
    public static class DataEntity {
    }
}
