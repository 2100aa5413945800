/*
 * Outer class holding a nested ContactsEntity class with no members.
 */
package com.pelmevex.app146337.entity.chat;

public class GroupSelectContactsEntity {
    public static class ContactsEntity {
    }
}
