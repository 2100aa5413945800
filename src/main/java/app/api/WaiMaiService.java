/*
 * Declares two Retrofit GET calls that take the platform number from the interface comment: one
 * loads the takeout authorization entity, the other the takeout link entity.
 */
package app.api;

import com.pelmevex.app146337.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app146337.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Takeout (waimai) endpoints. platform is 1 for mt, 2 by default, 3 for elm.
 */
public interface WaiMaiService {
    @GET("waimai/authorization")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> getAuthorization(@Query("platform") int platform);

    @GET("waimai/link")
    Call<BaseEntity<WaiMaiLinkEntity>> getLink(@Query("platform") int platform);
}
