/*
 * Declares only an empty nested data type, with no fields or methods.
 */
package com.pelmevex.app146337.entity.pai;

public class PaiFriendChooseEntity {
    public static class PaiFriendChooseData {
    }
}
