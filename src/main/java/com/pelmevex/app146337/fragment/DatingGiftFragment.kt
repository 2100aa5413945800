/*
 * Fills a dating list page from the gift list request and builds each row's value from the gift
 * name and count, leaving ranked at its default of false.
 */
package com.pelmevex.app146337.fragment

import app.api.DatingApi
import com.pelmevex.app146337.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/** A page of the user's dating gifts: type 0 received, 1 sent. */
class DatingGiftFragment : DatingListFragment() {

    /**
     * Only the page type goes to the server; no uid argument is read.
     */
    override fun request(type: Int): Call<BaseEntity<List<DatingRankEntity>>> =
        ApiClient.getInstance().create(DatingApi::class.java).getGiftList(type)

    /**
     * Example: name "Rose" with count 3 gives "Rose x3"; a null name gives " x3".
     */
    override fun valueOf(row: DatingRankEntity): String = (row.gift_name ?: "") + " x" + row.gift_num
}
