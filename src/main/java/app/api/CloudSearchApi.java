/*
 * Declares two GET calls whose int arguments travel as query parameters: one loads cloud content
 * cards for a module, the other a link keyed by show_type and history.
 */
package app.api;

import com.pelmevex.app146337.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CloudSearchApi {
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> getCloudContent(@Query("module") int module);

    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@Query("show_type") int showType, @Query("history") int history);
}
