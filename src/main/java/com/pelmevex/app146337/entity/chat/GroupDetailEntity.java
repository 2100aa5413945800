/*
 * Outer class holding one nested GroupDetailData class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupDetailEntity {
    public static class GroupDetailData {
    }
}
