package app.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PasswordApi {
    /** Changes the logged-in user's login password from oldPassword to newPassword. */
    @FormUrlEncoded
    @POST("user/change-password")
    Call<BaseEntity<String>> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);
}
