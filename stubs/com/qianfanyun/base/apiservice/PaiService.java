// Stand-in for the maker's com.qianfanyun.base.apiservice.PaiService (the pai (short post) endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiService {
    /**
     * The short videos of the video detail feed, starting at the first target (target_type/target_id,
     * relate_id) and going on from cursor; mode and scenario say which feed it is.
     */
    @GET("pai/video-detail-list")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity>>> getVideoDetailList(@Query("mode") int mode, @Query("target_type") int targetType, @Query("target_id") String targetId, @Query("relate_id") int relateId, @Query("cursor") String cursor, @Query("scenario") String scenario);

    /** The hot pai ranking: type 1 this week's, 2 this month's. */
    @GET("pai/hot-rank")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity>>> getHotRank(@Query("type") int type, @Query("page") int page);

    /** Publishes a short post: its text and its files' addresses (the path is a guess, no file of the app names it). */
    @POST("pai/publish")
    Call<BaseEntity<com.pelmevex.app146337.entity.pai.Pai_PublishSuccessEntity.DataEntity>> publishPai(@Body com.pelmevex.app146337.entity.pai.Pai_Upload_Parmer_Entity params);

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
