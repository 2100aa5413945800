/*
 * Callback with one no-argument method, getLink, that returns nothing.
 */
package com.pelmevex.app146337.newforum.callback;

public interface GetLinkDataListener {
    void getLink();
}
