// Stand-in for the maker's com.qianfanyun.base.apiservice.VideoApiService (the paid-video endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApiService {
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addExp(@Field("id") int id);

    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> ping(@Field("type") int type, @Field("id") int id);

    /** A comment on video sideId, or a reply to comment replyId (0: on the video itself). */
    @FormUrlEncoded
    @POST("video/reply")
    Call<BaseEntity<com.pelmevex.app146337.entity.pai.newpai.PaiReplyCallBackEntity>> reply(@Field("side_id") int sideId, @Field("reply_id") int replyId, @Field("content") String content, @Field("type") int type);

    /** The paid videos of the video tab, a page at a time. */
    @GET("video/list")
    Call<BaseEntity<com.pelmevex.app146337.entity.infoflowmodule.InfoFlowRecomendVideoEntity>> getVideoList(@Query("page") int page);

    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("id") String id, @Query("cursors") String cursors);
}
