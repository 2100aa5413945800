/*
 * Declares the Retrofit calls behind login, registration, verification codes, password reset and
 * account binding. Sixteen of the twenty calls POST a Map that the configured converter serializes
 * as the whole request body, so the caller sets the keys each endpoint needs, not this interface.
 * The five calls that return UserDataEntity (register, login, umengLogin, thirdPartyLogin,
 * verifyCodeLogin) yield the user record; the rest return a String or a smaller entity.
 */
package app.api;

import com.pelmevex.app146337.entity.login.SelectCountryEntity;
import com.pelmevex.app146337.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app146337.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app146337.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app146337.entity.login.v5_0.UmengTokenDecodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApi {
    /**
     * This call and getMyPhoneType both hit user/verify-my-phone-type; this one adds an int umeng
     * query parameter, which is always sent, while the other sends no parameters.
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType(@Query("umeng") int umeng);

    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getMyPhoneType();

    /**
     * Reads init/login with no parameters and returns a FindPwdEntity.
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobileList();

    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> params);

    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> params);

    /**
     * sendVerifyCode and checkVerifyCode both return only a String payload inside BaseEntity.
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> params);

    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> params);

    @POST("user/find-pwd")
    Call<BaseEntity<String>> resetPassword(@Body Map<String, Object> params);

    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> params);

    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    /**
     * changePlatformPre returns a BindInfoEntity, while bindPlatformAccount and
     * changePlatformUnbind return only a String.
     */
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> changePlatformPre(@Body Map<String, Object> params);

    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> umengLogin(@Body Map<String, Object> params);

    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> params);

    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> changePlatformUnbind(@Body Map<String, Object> params);

    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * Returns an ImgVerifyCodeEntity; verifyCodeLogin returns the full UserDataEntity, like the
     * other login calls.
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> verifyCodeLogin(@Body Map<String, Object> params);
}
