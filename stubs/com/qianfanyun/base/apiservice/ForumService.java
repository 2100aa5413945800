// Stand-in for the maker's com.qianfanyun.base.apiservice.ForumService (the forum endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumService {
    @POST("forum/add-forum")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData pageData);

    @FormUrlEncoded
    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Field("tid") String tid, @Field("fid") String fid);

    @GET("forum/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /** Collects (state 1) or uncollects a board. */
    @FormUrlEncoded
    @POST("forum/favor-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Field("fid") String fid, @Field("is_favor") int isFavor);

    @GET("forum/forum-plate-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("type_id") int typeId, @Query("fid") String fid, @Query("cursor") int cursor, @Query("sort_id") int sortId, @Query("select_name") String selectName);

    /** keyword arrives URL-encoded by the caller. */
    @GET("forum/goods-list")
    Call<BaseEntity<Object>> getGoodsList(@Query(value = "keyword", encoded = true) String keyword, @Query("page") int page);

    @FormUrlEncoded
    @POST("forum/has-open-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@FieldMap Map<String, Object> params);

    @GET("forum/like-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("side_id") int sideId, @Query("page") int page);

    @FormUrlEncoded
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    @FormUrlEncoded
    @POST("forum/collect-thread-new")
    Call<BaseEntity<CollectResponse>> requestCollectThreadNew(@Field("tid") int tid, @Field("type") int type);

    @FormUrlEncoded
    @POST("forum/ping")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Field("type") int type, @Field("user_id") String userId, @Field("target_id") String targetId, @Field("content") String content, @Field("position") int position);
}
