package api;

import com.pelmevex.app146337.entity.MyTribeStatusEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A tribe (party branch): the user's own tribe, a tribe's tabs, and a page of one tab's modules. */
public interface TribeService {
    @GET("tribe/my-tribe")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

    @GET("tribe/tabs")
    Call<BaseEntity<List<ModuleDataEntity.DataEntity.ExtEntity.Tabs>>> getTabs(@Query("tribe_id") int tribeId);

    @GET("tribe/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTabModuleData(@Query("tribe_id") int tribeId, @Query("tab_id") String tabId, @Query("page") String page, @Query("cursor") String cursor);
}
