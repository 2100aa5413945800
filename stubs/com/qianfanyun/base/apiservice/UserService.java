// Stand-in for the maker's com.qianfanyun.base.apiservice.UserService (the user endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.pelmevex.app146337.entity.UserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.base.entity.gift.GiftCashEntity;
import com.qianfanyun.base.entity.gift.GiftIncomeEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    /** The login state of this device's token (login_status 1 = still logged in). */
    @GET("user/token")
    Observable<BaseEntity<UserInfoEntity>> getToken(@Query("device_id") String deviceId);

    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type);

    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("user_id") String userId, @Field("type") int type, @Field("uid") int uid);

    @GET("user/private-info")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    @FormUrlEncoded
    @POST("user/gift-convert")
    Call<BaseEntity<GiftCashEntity.DataEntity>> giftConvert(@Field("cash_type") int cashType);

    @GET("user/gift-convert-index")
    Call<BaseEntity<GiftIncomeEntity.DataEntity>> giftConvertIndex();

    @GET("user/gift-convert-list")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> giftConvertList(@Query("cash_type") int cashType, @Query("page") int page);

    @GET("user/institution-auth-info")
    Call<BaseEntity<AuthListEntity>> institutionAuthInfo();

    /** The logged-in user's current data. */
    @GET("user/user-info")
    Call<BaseEntity<UserDataEntity>> getUserInfo();

    @GET("user/is-bind-phone")
    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("type") int type);

    @GET("user/pay-list")
    Call<BaseEntity<PayListEntity.DataEntity>> payList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    @GET("user/publish-forum")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> publishforum(@Query("type") int type, @Query("page") int page, @Query("cursor") long cursor);

    @FormUrlEncoded
    @POST("user/setting-reward-title")
    Call<BaseEntity<String>> settingRewardTitle(@Field("title") String title);

    @GET("user/jiaoyou-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("uid") int uid);

    /** type "0" puts uid on the user's blacklist, "1" takes them off. */
    @FormUrlEncoded
    @POST("user/set-blacklist")
    Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);

    @GET("user/userinfo")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);

    /** Sets the remark (note name) the user keeps for user_id. */
    @FormUrlEncoded
    @POST("user/set-remark-name")
    Call<BaseEntity<String>> setRemarkName(@Field("user_id") int userId, @Field("remark_name") String remarkName);

    @GET("user/face-result")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("type") int type);
}
