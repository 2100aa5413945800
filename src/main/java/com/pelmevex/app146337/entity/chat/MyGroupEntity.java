/*
 * Outer class nesting MyGroupList, which nests an empty MyGroupData.
 */
package com.pelmevex.app146337.entity.chat;

public class MyGroupEntity {
    public static class MyGroupList {
        public static class MyGroupData {
        }
    }
}
