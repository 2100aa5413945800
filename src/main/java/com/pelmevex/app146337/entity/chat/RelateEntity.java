/*
 * Outer class whose only member is an empty nested DataBean class.
 */
package com.pelmevex.app146337.entity.chat;

public class RelateEntity {
    public static class DataBean {
    }
}
