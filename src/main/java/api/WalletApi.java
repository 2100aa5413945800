package api;

import com.pelmevex.app146337.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app146337.entity.my.MyRewardBalanceEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/** Wallet endpoints: the wallet page, its records, the withdrawal page and the withdrawal itself. */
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

    /** One page of an asset's records; type 0 the balance, 1 the reward gold, 2 the gold. */
    @GET("wallet/asset-detail")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetDetail(@Query("type") int type, @Query("page") int page);

    /** One page of the rewards given and received. */
    @GET("wallet/reward-detail")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardDetail(@Query("type") int type, @Query("page") int page);
}
