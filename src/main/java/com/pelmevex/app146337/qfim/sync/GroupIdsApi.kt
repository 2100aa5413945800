package com.pelmevex.app146337.qfim.sync

import com.pelmevex.app146337.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import dp.f_2
import dp.t_2
import retrofit2.Call

/**
 * 根据环信群组 ID 拉取对应群组 ID 的 Retrofit 接口。
 */
interface GroupIdsApi {
    /**
     * Returns an unexecuted Retrofit Call; the caller decides whether to execute or enqueue it.
     */
    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(@t_2("huanxin_group_ids[]") huanxin_group_ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
