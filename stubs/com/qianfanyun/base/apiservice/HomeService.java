// Stand-in for the maker's com.qianfanyun.base.apiservice.HomeService (the home and start endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeService {
    @GET("home/start-ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    @GET("home/init-start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    @GET("home/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /** One page of a home column (tab tabId of channel channelId). */
    @GET("home/column-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page, @Query("cursor") String cursor, @Query("select_name") String selectName, @QueryMap Map<String, Object> params);
}
