// Stand-in for the maker's com.qianfanyun.base.entity.my.CollectResponse (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class CollectResponse {

    /** The user's favorite folder the thread went into (0: the default one). */
    public int favorite;

    public int getFavorite() {
        return favorite;
    }
}
