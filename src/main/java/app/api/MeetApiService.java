package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Meet record endpoints.
 */
public interface MeetApiService {
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteRecord(@Field("uid") int uid);
}
