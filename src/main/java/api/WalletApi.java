package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Wallet endpoints: the wallet page, the withdrawal page and the withdrawal itself. */
public interface WalletApi {
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    @GET("wallet/withdrawal-info")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getWithdrawalInfo();

    /** pwd is the encoded pay password; type is the way (4 WeChat, 8 Alipay). */
    @FormUrlEncoded
    @POST("wallet/withdrawal")
    Call<BaseEntity<String>> withdraw(@Field("amount") float amount, @Field("pwd") String pwd, @Field("type") int type,
                                      @Field("account") String account, @Field("name") String name);
}
