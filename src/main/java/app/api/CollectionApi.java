/*
 * Declares Retrofit calls for the user's collections and favorite folders, plus two raw POSTs to
 * arbitrary URLs. The collection list pages with the last_side_id and last_post_id pair, while
 * favorite posts page with a String cursor.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CollectionApi {
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int lastSideId, @Query("last_post_id") int lastPostId);

    @POST
    Call<String> postBodyToUrl(@Url String url, @Body RequestBody body);

    @POST
    Call<String> postDataToUrl(@Url String url, @Body RequestBody body);

    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int tid, @Query("source") int source);

    @GET("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    @GET("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePosts(@Query("favorite_id") int favoriteId, @Query("cursor") String cursor);
}
