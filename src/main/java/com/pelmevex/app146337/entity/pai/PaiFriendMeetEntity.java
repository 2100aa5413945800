/*
 * An outer class whose only member is an empty nested type.
 */
package com.pelmevex.app146337.entity.pai;

public class PaiFriendMeetEntity {
    public static class PaiFriendMeetData {
    }
}
