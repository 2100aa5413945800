// Stand-in for the maker's com.qianfanyun.base.apiservice.ForumService (the forum endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.CheckAnonymous;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.my.JoinForumEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;

import java.util.Map;

import io.reactivex.Observable;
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

    /** The post as readers would see it (share_url), before it is published. */
    @POST("forum/preview")
    Call<BaseEntity<com.pelmevex.app146337.newforum.entity.ForumPreviewResultData>> previewForum(@Body PublishForumPageData pageData);

    @FormUrlEncoded
    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Field("tid") String tid, @Field("fid") String fid);

    @GET("forum/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /** Collects (state 1) or uncollects a board. */
    @FormUrlEncoded
    @POST("forum/favor-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Field("fid") String fid, @Field("is_favor") int isFavor);

    /** A page of the boards user uid has joined (guessed path). */
    @GET("forum/join-forum-list")
    Call<BaseEntity<JoinForumEntity>> getJoinForumList(@Query("uid") String uid, @Query("page") int page);

    @GET("forum/forum-plate-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateList(@Query("fid") String fid, @Query("tab_id") int tabId, @Query("type_id") int typeId, @Query("sort_id") int sortId, @Query("page") int page);

    @GET("forum/forum-plate-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("type_id") int typeId, @Query("fid") String fid, @Query("cursor") int cursor, @Query("sort_id") int sortId, @Query("select_name") String selectName);

    /** keyword arrives URL-encoded by the caller. */
    @GET("forum/goods-list")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.forum.newforum.ForumItemEntity>>> getGoodsList(@Query(value = "keyword", encoded = true) String keyword, @Query("page") int page);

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

    /** A thread page (HTML and the thread's params): page, order, page size, the new template, the reply to open at, author-only view. */
    @GET("forum/view-thread-html")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.PostData>> getWebString(@retrofit2.http.QueryMap Map<String, String> params, @Query("tid") String tid,
                                                                             @Query("type") int type, @Query("page") int page, @Query("order") int order,
                                                                             @Query("page_size") int pageSize, @Query("isnew") int isNew,
                                                                             @Query("reply_id") String replyId, @Query("see_master") int seeMaster);

    /** Replies to a thread (reply_id: the reply answered, "0" for the thread). */
    @FormUrlEncoded
    @POST("forum/reply")
    Call<BaseEntity<Void>> replyThread(@Field("tid") int tid, @Field("fid") int fid, @Field("reply_id") String replyId,
                                       @Field("content") String content, @Field("hide_user") int hideUser);

    /** The publish settings of board fid (sid: the topic, type 1 the new editor). */
    @GET("forum/publish-init")
    Observable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid, @Query("sid") int sid, @Query("type") int type);

    /** A thread to edit, as the publish page holds it (type 0: by tid). */
    @GET("forum/publish-info")
    Observable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("type") int type, @Query("tid") int tid);

    /** A queued publish to edit, by its publish id. */
    @GET("forum/publish-info")
    Observable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publishId);

    /** The boards the user may publish to (fid: the current one). */
    @GET("forum/publish-forum-list")
    Call<BaseEntity<java.util.List<com.qianfanyun.base.entity.forum.newforum.PublishForumSelectEntity>>> getPublishForumList(@Query("fid") int fid);

    /** All boards: the top-level boards with their sub-boards. */
    @GET("forum/all-forum")
    Call<BaseEntity<com.qianfanyun.base.entity.forum.ResultAllForumEntity.DataEntity>> getAllForum();
}
