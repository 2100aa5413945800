/*
 * Holds just a nested DataBean that declares nothing.
 */
package com.pelmevex.app146337.entity.pai;

public class PaiFriendRecommendAdEntity {
    public static class DataBean {
    }
}
