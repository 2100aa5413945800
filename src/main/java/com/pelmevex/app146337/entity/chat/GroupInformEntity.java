/*
 * Outer class whose only member is an empty nested DataEntity class.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupInformEntity {
    public static class DataEntity {
    }
}
