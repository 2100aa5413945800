/*
 * Checks the two failure routes of HttpCallback and what each reports to the RetrofitTemp
 * listener. One is a valid answer whose ret is 2005. The other is a request to an address where no
 * server listens.
 */
package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app146337.base.retrofit.HostManager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.retrofit.RetrofitTemp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountDeleteApi;
import backend.BackendRule;
import backend.BackendRule.Outcome;
import backend.BackendServer;
import network.ApiClient;

/** A non-zero ret and a request that gets no answer take the error paths, and tell the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Each listener call becomes one line, so a test can count the calls and check their text;
     * BackendRule.after clears the listener again.
     */
    private final List<String> told = new ArrayList<>();

    private void listen() {
        RetrofitTemp.INSTANCE.setListener(new RetrofitTemp.RetrofitTempListener() {
            @Override
            public void handleFailure(String url, String data) {
                told.add("failure " + url);
            }

            @Override
            public void netErrorHandler(int retCode, String retMsg, String retUrl) {
                told.add(retCode + " " + retMsg + " " + retUrl);
            }
        });
    }

    @Test
    public void otherRetGoesToTheErrorHandlerAndOnOtherRet() throws Exception {
        listen();
        // The answer is valid JSON with a non-zero ret and a text, and no data.
        backend.answer("user/account-del", "{\"ret\":2005,\"text\":\"请先登录\"}");
        Outcome<BaseEntity<String>> out = BackendRule.enqueue(ApiClient.getInstance().create(AccountDeleteApi.class).deleteAccount("x"));
        assertEquals("onOtherRet", out.hook);
        assertEquals(2005, out.code);
        assertEquals("请先登录", out.body.getText());
        // The handler is told once, with the ret, the text and the full request URL: server
        // address followed by path.
        assertEquals(1, told.size());
        assertEquals("2005 请先登录 " + BackendServer.url() + "user/account-del", told.get(0));
    }

    @Test
    public void noAnswerGoesToOnFail() throws Exception {
        listen();
        String url = BackendServer.url();
        BackendServer.stop();
        String host = HostManager.HOST;
        // The host still names the stopped server's address: nobody answers there.
        HostManager.updateHost(url);
        try {
            Outcome<BaseEntity<String>> out = BackendRule.enqueue(ApiClient.getInstance().create(AccountDeleteApi.class).deleteAccount("x"));
            assertEquals("onFail", out.hook);
            // With no HTTP answer, the callback gets -1 as its code, and handleFailure is told the
            // request URL.
            assertEquals(-1, out.code);
            assertTrue(told.get(0), told.get(0).startsWith("failure " + url + "user/account-del"));
        } finally {
            // Puts back the host seen before the test, even when an assertion fails.
            HostManager.updateHost(host);
        }
    }
}
