package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ThirdBindService {
    /** Which third-party accounts (QQ, WeChat, Weibo) are bound to the user. */
    @GET("user/bind-third-info")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getBindThirdInfo();

    /** Unbinds the user's account on the platform type ("qq", "wechat", "weibo"). */
    @FormUrlEncoded
    @POST("user/unbind-third")
    Call<BaseEntity<String>> unbindThird(@Field("type") String type);
}
