package app.api;

import com.pelmevex.app146337.entity.MeetBlackListEntity;
import com.pelmevex.app146337.entity.MeetVipEntity;
import com.pelmevex.app146337.entity.home.DatingRankEntity;
import com.pelmevex.app146337.entity.home.DataEntity;
import com.pelmevex.app146337.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Dating endpoints: a user's dating home, the dating nickname, hi, chat unlock and the meet black list.
 */
public interface DatingApi {
    @GET("dating/home")
    Call<BaseEntity<DataEntity>> getDatingHome(@Query("uid") String uid);

    /** Whether the user must change the dating nickname (need_change 1). */
    @GET("dating/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();

    @FormUrlEncoded
    @POST("dating/update-nickname")
    Call<BaseEntity<Object>> updateDatingNickname(@Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("dating/unlock-chat")
    Call<BaseEntity<Object>> unlockChat(@Field("uid") int uid);

    @FormUrlEncoded
    @POST("dating/say-hi")
    Call<BaseEntity<Object>> sayHi(@Field("uid") int uid);

    /** The making-friends tab, one page: top modules (the notice row, type 2108) and the dating cards (feed). */
    @GET("meet/home")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMeetHome(@Query("page") int page);

    @GET("dating/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    /** The charm ranking of type 0 (this week) or 1 (all time), as seen by user uid. */
    @GET("meet/charm-rank")
    Call<BaseEntity<List<DatingRankEntity>>> getCharmRank(@Query("type") int type, @Query("uid") String uid);

    /** Who sent user uid gifts, by popularity: type 0 this week, 1 all time. */
    @GET("meet/popularity-rank")
    Call<BaseEntity<List<DatingRankEntity>>> getPopularityRank(@Query("type") int type, @Query("uid") String uid);

    /** The user's dating gifts: type 0 received, 1 sent. */
    @GET("meet/gift-list")
    Call<BaseEntity<List<DatingRankEntity>>> getGiftList(@Query("type") int type);

    /** The user's dating VIP and the cards on sale (the VIP purchase screen). */
    @GET("meet/vip-info")
    Call<BaseEntity<MeetVipEntity>> getVipInfo();

    /** Records a card that the pay SDK answered paid. */
    @FormUrlEncoded
    @POST("meet/buy-vip")
    Call<BaseEntity<Object>> buyVip(@Field("card_id") int cardId);
}
