/*
 * Holds an auth URL pair, an elm_url string and an Integer bind that is null when unset.
 */
package com.pelmevex.app146337.entity;

public class WaiMaiAuthorizationEntity {

    public AuthUrlBean auth_url;
    public String elm_url;
    public Integer bind;

    public static class AuthUrlBean {

        public String url;
        public String mobile_url;
    }
}
