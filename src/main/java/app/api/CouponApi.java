/*
 * Declares coupon calls: form POSTs confirm, delete and look up coupons, and GETs page through the
 * user's coupon list and records. confirmCoupon and getCouponConfirmInfo take the same qr_key
 * String, and confirmCoupon also names the user_coupon_id.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponApi {
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("qr_key") String qrKey, @Field("user_coupon_id") int userCouponId);

    /**
     * Several coupons go in one call by packing their ids into the single String user_coupon_ids,
     * whose format the server parses.
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("user_coupon_ids") String userCouponIds);

    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(@Field("qr_key") String qrKey);

    /**
     * type, order_type and page are ints, so all three are always added to the URL; the server
     * decides what each value means.
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getUserCoupons(@Query("type") int type, @Query("order_type") int orderType, @Query("page") int page);

    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getUserCouponRecords(@Query("status") int status, @Query("page") int page);

    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getUserCouponView(@Query("user_coupon_id") int userCouponId, @Query("is_show") int isShow);
}
