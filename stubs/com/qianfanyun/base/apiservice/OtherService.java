// Stand-in for the maker's com.qianfanyun.base.apiservice.OtherService (miscellaneous endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.weather.Weather15DayEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OtherService {
    @GET("weather/15-day")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Query("city_name") String cityName, @QueryMap Map<String, Object> params);

    /** Uploads one file a page picked (type 1 picture, 2 video); the path is a guess, no file of the app names it. */
    @Multipart
    @POST("upload/file")
    Call<BaseEntity<com.pelmevex.app146337.entity.js.JsUploadCallBack>> uploadFile(@Query("type") int type, @Part okhttp3.MultipartBody.Part file);
}
