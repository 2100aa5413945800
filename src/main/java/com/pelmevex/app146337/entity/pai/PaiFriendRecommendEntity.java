/*
 * An empty outer class wrapping one empty nested data type.
 */
package com.pelmevex.app146337.entity.pai;

public class PaiFriendRecommendEntity {
    public static class PaiFriendRecommendData {
    }
}
