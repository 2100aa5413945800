package app.api;

import com.pelmevex.app146337.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Live shows: a room's information (the user's own room without an id) and the end of the user's live. */
public interface LiveApi {
    @GET("live/live-info")
    Call<BaseEntity<LiveEntity>> getLiveInfo(@Query("live_id") String liveId, @Query("room_id") String roomId);

    @FormUrlEncoded
    @POST("live/end-live")
    Call<BaseEntity<LiveEntity>> endLive(@Field("live_id") String liveId);
}
