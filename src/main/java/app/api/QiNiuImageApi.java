/*
 * Declares one GET to a caller-supplied URL whose reply converts straight into QiNiuImageInfo,
 * with no BaseEntity wrapper.
 */
package app.api;

import com.pelmevex.app146337.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QiNiuImageApi {
    @GET
    Call<QiNiuImageInfo> getQiNiuImageInfo(@Url String url);
}
