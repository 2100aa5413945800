package api;

import com.pelmevex.app146337.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The party branches (zhibu) list, searched by name and read a page at a time. */
public interface ZhiBuService {
    @GET("tribe/zhibu-list")
    Call<BaseEntity<ZhiBuResponseEntity>> getZhiBuList(@Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int pageSize);
}
