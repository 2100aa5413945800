/*
 * Declares two POSTs to caller-supplied URLs that return Flowable<Response<String>>, plus one call
 * that posts a map to tool/download-token for PrivateUrlsEntity.
 */
package app.api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface QiNiuUploadApi {
    /**
     * Wrapping the result in Response makes the status and headers visible and delivers non-2xx
     * replies as items rather than errors; the request runs only when the Flowable is subscribed.
     */
    @POST
    Flowable<Response<String>> postFormToUrl(@Url String url, @HeaderMap Map<String, Object> headers);

    @POST
    Flowable<Response<String>> postFormToUrlWithBody(@Url String url, @HeaderMap Map<String, Object> headers, @Body Map<String, Object> body);

    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> params);
}
