// Stand-in for the maker's com.qianfanyun.base.apiservice.FavoriteService (the collection-folder endpoints of the app's server, as Retrofit declares them; suspend calls).
package com.qianfanyun.base.apiservice

import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.CollectFolderEntity
import retrofit2.http.GET

interface FavoriteService {
    @GET("favorite/index")
    suspend fun favoriteIndex(): BaseEntity<List<CollectFolderEntity>>
}
