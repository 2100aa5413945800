package app.api;

import com.pelmevex.app146337.entity.MeetRecordListEntity;
import com.pelmevex.app146337.entity.MeetRecordListUserEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Meet record endpoints.
 */
public interface MeetApiService {
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteRecord(@Field("uid") int uid);

    /** The dating visitors of the user, one page (type as the meet_visitor link gives it). */
    @GET("meet/visitor-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitorList(@Query("type") String type, @Query("page") int page);

    /** The user's meet records of one kind (type 2 both like, 1 I like, 0 like me, 3 special remind), one page. */
    @GET("meet/record-list")
    Call<BaseEntity<List<MeetRecordListUserEntity>>> getRecordList(@Query("type") int type, @Query("page") int page, @Query("filter_type") int filterType);
}
