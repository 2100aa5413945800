package com.pelmevex.app146337.fragment

import account.UserManager
import app.api.DatingApi
import com.pelmevex.app146337.R
import com.pelmevex.app146337.entity.UserSend
import com.pelmevex.app146337.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import network.ApiClient
import retrofit2.Call

/**
 * A page of a user's gift popularity ranking (who sent user "uid" gifts): type 0 this week, 1 all
 * time. The listener is told the viewer's own place in it (null when the viewer is not on it).
 */
class DatingGiftPopularityFragment : DatingListFragment() {

    private var userSendListener: ((UserSend?) -> Unit)? = null

    override val ranked: Boolean = true

    fun setOnUserSendListener(listener: (UserSend?) -> Unit) {
        userSendListener = listener
    }

    override fun request(type: Int): Call<BaseEntity<List<DatingRankEntity>>> =
        ApiClient.getInstance().create(DatingApi::class.java).getPopularityRank(type, arguments?.getString("uid") ?: "0")

    override fun valueOf(row: DatingRankEntity): String = getString(R.string.popularity_value, row.popularity ?: "0")

    override fun onLoaded(rows: List<DatingRankEntity>?) {
        val me = UserManager.getInstance().uid.toString()
        val index = rows?.indexOfFirst { it.user_id == me } ?: -1
        userSendListener?.invoke(if (index < 0) null else UserSend("" + (index + 1), rows!![index].avatar, rows[index].username))
    }
}
