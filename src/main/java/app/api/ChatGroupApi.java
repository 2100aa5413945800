/*
 * Declares Retrofit calls for group chats, message lists, nearby people and service accounts. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. Paths
 * have no leading slash, so they resolve against the base URL of the Retrofit instance that
 * created the proxy. Every reply is wrapped in BaseEntity: its type argument names the payload,
 * and Void marks calls whose result carries only the wrapper. Three request styles are mixed: form
 * fields for @FormUrlEncoded POSTs, URL query parameters for GETs, and a converter-serialized map
 * for the @Body POSTs.
 */
package app.api;

import com.pelmevex.app146337.entity.MeetNearEntity;
import com.pelmevex.app146337.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app146337.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app146337.entity.chat.ChatFriendEntity;
import com.pelmevex.app146337.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app146337.entity.chat.ChatMessageEntity;
import com.pelmevex.app146337.entity.chat.EnterServiceListEntity;
import com.pelmevex.app146337.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app146337.entity.chat.GroupDetailEntity;
import com.pelmevex.app146337.entity.chat.GroupInfoEntity;
import com.pelmevex.app146337.entity.chat.GroupInformEntity;
import com.pelmevex.app146337.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app146337.entity.chat.GroupMembersEntity;
import com.pelmevex.app146337.entity.chat.GroupPendEntity;
import com.pelmevex.app146337.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app146337.entity.chat.GroupsEntity;
import com.pelmevex.app146337.entity.chat.MyGroupEntity;
import com.pelmevex.app146337.entity.chat.RelateEntity;
import com.pelmevex.app146337.entity.chat.ResultContactsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.CanAddGroupEntity;
import com.qianfanyun.base.entity.chat.ChatInsertBean;
import com.qianfanyun.base.entity.chat.ChatPermissionEntity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.entity.chat.RecommendListEntity;
import com.qianfanyun.base.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatGroupApi {
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);

    /**
     * The group is addressed by a String group_id here, not the int gid that most other group
     * calls send, so callers must pass the matching identifier.
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupIgnore(@Field("group_id") String groupId, @Field("ignore") int ignore);

    /**
     * Shares the chatgroup/is-forbid path with isGroupForbidden; the two calls differ only in the
     * field they send, eid here versus im_group_id there.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isForbiddenByEid(@Field("eid") String eid);

    /**
     * applyId goes out as the same apply_id field that getApplyInfo sends; a null reason is
     * omitted from the form body by Retrofit.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> verifyApply(@Field("apply_id") int applyId, @Field("type") int type, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid, @Field("type") int type);

    /**
     * Retrofit omits a null name, cover or desc from the form body, so only the non-null fields
     * are posted; gid is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeSearchSetting(@Field("gid") int gid, @Field("type") int type);

    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> requestCanAddGroup(@Field("gid") int gid);

    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@Field("gid") int gid, @Field("notice") String notice);

    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getGroupInfoForApply(@Field("gid") int gid);

    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@Field("apply_id") int applyId);

    /**
     * chatgroup/info is also reached by getGroupInfoByEid; both return GroupDetailData and differ
     * only in sending im_group_id versus eid.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@Field("im_group_id") String imGroupId);

    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(@Field("gid") int gid);

    /**
     * Takes the same four fields as modifyGroup but posts them to chatgroup/create-again.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    @FormUrlEncoded
    @POST("message/thx")
    Call<BaseEntity<String>> thankMessage(@Field("message_id") int messageId);

    /**
     * page travels as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);

    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@Field("page") int page);

    /**
     * Coordinates are Strings, so the caller controls their formatting; getNearPeople sends the
     * same six fields to user/near-list but expects a list of InfoFlowNearByPeople instead of
     * MeetNearEntity.
     */
    @FormUrlEncoded
    @POST("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender, @Field("expirelimit") int expireLimit, @Field("age") int age, @Field("page") int page);

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> isGroupForbidden(@Field("im_group_id") String imGroupId);

    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(@Field("gid") int gid);

    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@Field("eid") String eid);

    /**
     * Not form-encoded: the configured converter serializes the map as the whole request body, so
     * its keys must be the ones the server expects; inviteUsers works the same way.
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteGroupUser(@Body Map<String, Object> params);

    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteUsers(@Body Map<String, Object> params);

    /**
     * A null type or lastId is dropped from the query string, while timeType, an int, is always
     * appended.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type, @Query("last_id") String lastId, @Query("time_type") int timeType);

    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);

    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    /**
     * Takes no arguments and has no page parameter, so the whole list arrives in one reply.
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@Query("last_id") int lastId);

    /**
     * Paged by page number, whereas getJiaoyouMessageList pages by last_id and getReplyNoticeList
     * by cursor.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);

    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendServiceList(@Query("serviceId") int serviceId);

    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getGroupList(@Query("page") int page);

    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroups();

    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroups(@Query("page") int page);

    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@Query("page") int page, @Query("text") String text);

    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid, @Query("text") String text);

    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@Query("cursor") int cursor, @Query("time_type") int timeType);

    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommend();

    /**
     * This and the next three POSTs declare no parameters, so they send no fields and differ only
     * in path and payload type.
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();

    @POST("site/welcome")
    Call<BaseEntity<Void>> siteWelcome();

    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();

    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearPeople(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender, @Field("expirelimit") int expireLimit, @Field("age") int age, @Field("page") int page);

    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId, @Query("page") int page);

    /**
     * Sent as a GET, with last_id in the query string, the same parameter getJiaoyouMessageList
     * pages with.
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessage(@Query("last_id") int lastId);

    /**
     * type is an int query parameter, so it is always sent; the server decides which values it
     * accepts.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);
}
