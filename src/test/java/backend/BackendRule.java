package backend;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import callback.HttpCallback;
import com.qianfanyun.base.retrofit.RetrofitTemp;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import retrofit2.Call;

/** Runs the backend stand-in on a temporary answers folder for one test; answer() writes an answer file. */
public class BackendRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();

    @Override
    protected void before() throws Throwable {
        folder.create();
        BackendServer.start(folder.getRoot());
        forgetSettings();
    }

    /** The base settings' holder is made anew, as in a new process: the program asks this test's server for them. */
    public static void forgetSettings() throws Exception {
        java.lang.reflect.Field settings = BaseSettingUtils.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    @Override
    protected void after() {
        BackendServer.stop();
        // The app's listener is set again by the next test's application.
        RetrofitTemp.INSTANCE.setListener(null);
        folder.delete();
    }

    /** The server answers a request for path (e.g. "user/login") with json. */
    public void answer(String path, String json) throws IOException {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The server's base settings become json (an object); the program asks for them anew, as at its start, and they arrive. */
    public void settings(String json) throws Exception {
        answer("init/base-setting", "{\"ret\":0,\"data\":" + json + "}");
        BaseSettingUtils.getInstance().clearUserSettings();
        boolean[] told = {false};
        BaseSettingUtils.getInstance().addObserver(succeeded -> told[0] = true);
        idleUntil(() -> told[0]);
    }

    /** The server no longer answers path (404). */
    public void remove(String path) {
        new File(folder.getRoot(), path + ".json").delete();
    }

    /** Runs the main looper until done is true (callbacks come back to the main thread), at most 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the answer");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** What an HttpCallback was told about one request. */
    public static class Outcome<T> {
        public String hook;
        public T body;
        public int code;
        public boolean after;
    }

    /** Enqueues call with an HttpCallback, as the app's screens do, and waits for its onAfter. */
    public static <T> Outcome<T> enqueue(Call<T> call) throws Exception {
        Outcome<T> outcome = new Outcome<>();
        call.enqueue(new HttpCallback<T>() {
            @Override public void onSuc(T response) { outcome.hook = "onSuc"; outcome.body = response; }
            @Override public void onFail(Call<T> c, Throwable t, int httpCode) { outcome.hook = "onFail"; outcome.code = httpCode; }
            @Override public void onOtherRet(T response, int ret) { outcome.hook = "onOtherRet"; outcome.body = response; outcome.code = ret; }
            @Override public void onAfter() { outcome.after = true; }
        });
        idleUntil(() -> outcome.after);
        return outcome;
    }
}
