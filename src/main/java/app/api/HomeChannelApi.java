/*
 * Declares two GETs that both return ChannelModuleEntity: one loads a channel by String cid, the
 * other a tab's data paged by both page and cursor. Both send city and area_code, and Retrofit
 * leaves a null String out of the query.
 */
package app.api;

import com.pelmevex.app146337.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeChannelApi {
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannel(@Query("cid") String cid, @Query("city") String city, @Query("area_code") String areaCode);

    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getTabData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") int cursor, @Query("city") String city, @Query("area_code") String areaCode);
}
