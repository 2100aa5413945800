/*
 * Declares a Retrofit endpoint that sends a list of EM group IDs and gets back the matching
 * group-ID data.
 */
package com.pelmevex.app146337.qfim.sync

import com.pelmevex.app146337.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

/**
 * 根据环信群组 ID 拉取对应群组 ID 的 Retrofit 接口。
 */
interface GroupIdsApi {
    /**
     * Retrofit turns the array into one repeated query pair per element, so two IDs give
     * huanxin_group_ids[]=a&huanxin_group_ids[]=b.
     */
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(@Query("huanxin_group_ids[]") huanxin_group_ids: Array<String>): Call<BaseEntity<GroupIdsEntity>>
}
