package common.app.core.api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The topics: follow or unfollow one (the server toggles it). */
public interface TopicService {
    @FormUrlEncoded
    @POST("pai/follow-topic")
    Call<BaseEntity<Void>> followTopic(@Field("tag_id") String tagId);
}
