/*
 * Calls UserService.getToken against BackendRule's local server through the app's own chain:
 * RxSchedulers.ioToMain, then RxResultTransformer, then a BaseObserver whose four hooks append to
 * a call list. checkToken waits through BackendRule.idleUntil until onAfter is recorded, so every
 * path must end in onAfter. The tests cover three cases: a ret of 0 reaching onSuccess, a non-zero
 * ret reaching onOtherRet with that ret, and an unanswered path reaching onFail with the HTTP
 * status. They also check what RetrofitTemp's listener is told.
 */
package com.qianfanyun.base.retrofit.rx;

import static org.junit.Assert.assertEquals;

import com.pelmevex.app146337.entity.UserInfoEntity;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendRule;
import backend.BackendServer;
import network.ApiClient;

/** The token check as MyApplication runs it: io thread, main thread, BaseEntity unwrapped, hooks called. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The four hooks and the assertions share this list. The second test clears it between its two
     * calls.
     */
    private final List<String> calls = new ArrayList<>();

    private void checkToken() throws Exception {
        ApiClient.getInstance().create(UserService.class).getToken("device-1").compose(RxSchedulers.ioToMain())
                .compose(RxResultTransformer.create()).subscribe(new BaseObserver<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                calls.add("onSuccess " + entity.getLogin_status());
            }

            @Override
            public void onFail(Throwable e, int ret) {
                calls.add("onFail " + ret);
            }

            @Override
            public void onOtherRet(BaseEntity r, int requestCode) {
                calls.add("onOtherRet " + requestCode);
            }

            @Override
            public void onAfter() {
                calls.add("onAfter");
            }
        });
        // ioToMain delivers results on the main looper, so the test has to idle it. Waiting for
        // onAfter works on the success, other-ret and failure paths alike.
        BackendRule.idleUntil(() -> calls.contains("onAfter"));
    }

    @Test
    public void loggedInTokenReachesOnSuccess() throws Exception {
        backend.answer("user/token", "{\"ret\":0,\"data\":{\"login_status\":1}}");
        checkToken();
        // The device id travels as the device_id query parameter.
        assertEquals("device-1", BackendServer.lastRequest("user/token").query.get("device_id"));
        assertEquals("[onSuccess 1, onAfter]", calls.toString());
    }

    @Test
    public void otherRetAndHttpErrorTakeTheirHooks() throws Exception {
        List<String> told = new ArrayList<>();
        // This listener records what the retrofit layer reports on its own, apart from the
        // observer hooks.
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void handleFailure(String url, String data) {
                told.add("failure");
            }

            @Override
            public void netErrorHandler(int retCode, String retMsg, String retUrl) {
                told.add(retCode + " " + retMsg);
            }
        });
        // A ret of 2005 unwraps to onOtherRet with requestCode 2005, not onFail.
        backend.answer("user/token", "{\"ret\":2005,\"text\":\"未登录\"}");
        checkToken();
        assertEquals("[onOtherRet 2005, onAfter]", calls.toString());

        calls.clear();
        // With the answer removed, the server replies 404, which reaches onFail as ret 404.
        backend.remove("user/token");
        checkToken();
        assertEquals("[onFail 404, onAfter]", calls.toString());
        // The listener first heard netErrorHandler for ret 2005 with its text, then handleFailure
        // for the 404.
        assertEquals("[2005 未登录, failure]", told.toString());
    }
}
