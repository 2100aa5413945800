/*
 * Declares the meet and greeting calls: recommended users, meet views, notices, ads and hi-lists
 * are read with GETs, a choice is posted as form fields, and sayHi returns PaiChatData. Paging
 * differs by call: getMeetRecommendList and getMeetViewAgain send page, while getMeetView sends
 * both page and last_user_id.
 */
package app.api;

import com.pelmevex.app146337.entity.NoticeEntity;
import com.pelmevex.app146337.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app146337.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app146337.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app146337.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiFriendApi {
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetRecommendList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int isRecommend);

    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int lastUserId);

    /**
     * All four form fields are ints, so every one is sent, passed through exactly as the caller
     * gives them.
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@Field("user_id") int userId, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /**
     * Coordinates go into the query as Strings, so their formatting is left to the caller.
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(@Query("page") int page);

    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();

    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifyTextId, @Query("type") int type);
}
