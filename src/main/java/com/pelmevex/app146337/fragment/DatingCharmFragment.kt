package com.pelmevex.app146337.fragment

import app.api.DatingApi
import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/** A page of the charm ranking: type 0 this week, 1 all time; argument "uid" the viewer. */
class DatingCharmFragment : DatingListFragment() {

    override val ranked: Boolean = true

    override fun request(type: Int): Call<BaseEntity<List<DatingRankEntity>>> =
        ApiClient.getInstance().create(DatingApi::class.java).getCharmRank(type, arguments?.getString("uid") ?: "0")

    override fun valueOf(row: DatingRankEntity): String = getString(R.string.charm_value, row.charm ?: "0")
}
