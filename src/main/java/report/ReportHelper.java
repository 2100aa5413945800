/*
 * Keeps one shared instance whose reportLogV2 sends a form-encoded POST to log/report-v2 with five
 * fields. The POST goes through the app's ApiClient, and its answer arrives on the main thread.
 * Every callback method is empty, so success, other return codes and failures are all dropped
 * without effect.
 */
package report;

import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Sends publish logs to the server (best effort: a failed report is dropped). */
public class ReportHelper {
    private static final ReportHelper INSTANCE = new ReportHelper();

    public static ReportHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Retrofit builds its implementation from this interface; the annotations set the path and the
     * form field names.
     */
    interface ReportService {
        @FormUrlEncoded
        @POST("log/report-v2")
        Call<BaseEntity<Void>> reportLogV2(@Field("uid") String uid, @Field("target_id") String targetId,
                                           @Field("content") String content, @Field("title") String title,
                                           @Field("type") String type);
    }

    /** Reports that uid published content (title, items as JSON) to targetId; type names the kind ("4": a forum post). */
    public void reportLogV2(String uid, String targetId, String content, String title, String type) {
        // The service is created on each call, so a host change in ApiClient applies to the next
        // report.
        ApiClient.getInstance().create(ReportService.class).reportLogV2(uid, targetId, content, title, type)
                .enqueue(new HttpCallback<BaseEntity<Void>>() {
                    // Left empty: the server's answer is not used.
                    @Override
                    public void onSuc(BaseEntity<Void> data) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int error) {
                    }

                    // onAfter is left empty as well, so nothing is cleaned up after a report
                    // finishes.
                    @Override
                    public void onAfter() {
                    }
                });
    }
}
