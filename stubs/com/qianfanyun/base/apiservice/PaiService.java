// Stand-in for the maker's com.qianfanyun.base.apiservice.PaiService (the pai (short post) endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiService {
    @FormUrlEncoded
    @POST("pai/collect")
    Call<BaseEntity<CollectResponse>> requestPaiCollect(@Field("id") String id);

    @FormUrlEncoded
    @POST("pai/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Field("id") int id);

    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> requestPaiLike(@Field("id") String id, @Field("is_like") int isLike, @Field("position") int position);

    @GET("pai/like-participate-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page, @Query("side_id") String sideId);
}
