// Stand-in for the maker's com.qianfanyun.base.apiservice.ToolService (tool endpoints of the app's server, as Retrofit declares them; suspend calls).
package com.qianfanyun.base.apiservice

import com.qianfanyun.base.entity.AiDeclarationResponse
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.http.GET

interface ToolService {
    @GET("tool/ai-declaration-list")
    suspend fun getAiDeclarationList(): BaseEntity<AiDeclarationResponse>
}
