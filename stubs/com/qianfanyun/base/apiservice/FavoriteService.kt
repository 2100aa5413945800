// Stand-in for the maker's com.qianfanyun.base.apiservice.FavoriteService (the collection-folder endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface FavoriteService {
    @GET("favorite/index")
    suspend fun favoriteIndex(): BaseEntity<List<CollectFolderEntity>>

    @FormUrlEncoded
    @POST("favorite/create")
    fun createFolder(@Field("name") name: String): Call<BaseEntity<CollectFolderEntity>>

    @FormUrlEncoded
    @POST("favorite/delete")
    fun deleteFolder(@Field("favorite_id") favoriteId: Int): Call<BaseEntity<Void>>
}
