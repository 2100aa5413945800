/*
 * Drives the app's Retrofit interfaces end to end against a local test server. Each test writes
 * the JSON the server returns for one path, sends one real call through ApiClient, then checks
 * both sides. BackendRule.enqueue runs the main looper until the HttpCallback's onAfter, then
 * returns which hook ran along with the parsed body. BackendServer.lastRequest shows the method,
 * query, form and body the server received. The hi-list test waits on its own callback with
 * idleUntil instead, since PaiHiCallback is not an HttpCallback.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelmevex.app146337.entity.MeetBlackListEntity;
import com.pelmevex.app146337.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app146337.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app146337.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app146337.entity.pai.PaiHiEntity;
import com.pelmevex.app146337.util.PaiHiCallback;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendRule;
import backend.BackendRule.Outcome;
import backend.BackendServer;
import network.ApiClient;

/** Each app/api interface that the app calls: the request reaches the server with its parameters, the answer comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {
    /**
     * A fresh rule for each test, with a new answers folder and server, so an answer written in
     * one test never leaks into another.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * A new proxy of service from the ApiClient singleton on each call; the tests keep no shared
     * proxy.
     */
    private static <T> T api(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }

    @Test
    public void accountDeleteSendsTheReason() throws Exception {
        // ret 0 is the success code, which is why the hook checked below is onSuc and not
        // onOtherRet.
        backend.answer("user/account-del", "{\"ret\":0,\"text\":\"\",\"data\":\"ok\"}");
        Outcome<BaseEntity<String>> out = BackendRule.enqueue(api(AccountDeleteApi.class).deleteAccount("不再使用"));
        BackendServer.Request request = BackendServer.lastRequest("user/account-del");
        assertEquals("POST", request.method);
        // The reason travels as a form field of the POST body, not in the query.
        assertEquals("不再使用", request.form().get("reason"));
        assertEquals("onSuc", out.hook);
        assertEquals("ok", out.body.getData());
    }

    @Test
    public void canCreateGroupAnswersLimits() throws Exception {
        backend.answer("chatgroup/can-create", "{\"ret\":0,\"data\":{\"limit\":3,\"max\":200,\"now\":1}}");
        Outcome<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> out = BackendRule.enqueue(api(ChatGroupApi.class).getCanCreateGroup());
        // The call takes no arguments, yet it must still be sent as POST.
        assertEquals("POST", BackendServer.lastRequest("chatgroup/can-create").method);
        assertEquals(3, out.body.getData().getLimit());
        assertEquals(200, out.body.getData().getMax());
        assertEquals(1, out.body.getData().getNow());
    }

    @Test
    public void userCouponsSendTheirQuery() throws Exception {
        backend.answer("coupon/user-list", "{\"ret\":0,\"data\":{\"group\":[{\"type\":0,\"type_name\":\"全部\",\"num\":\"3\"}]}}");
        // The distinct values 0, 1 and 2 make each query name prove its own argument: swapping two
        // parameters of getUserCoupons would fail these checks.
        Outcome<BaseEntity<CouponEntity>> out = BackendRule.enqueue(api(CouponApi.class).getUserCoupons(0, 1, 2));
        Map<String, String> query = BackendServer.lastRequest("coupon/user-list").query;
        assertEquals("0", query.get("type"));
        assertEquals("1", query.get("order_type"));
        assertEquals("2", query.get("page"));
        assertEquals("全部", out.body.getData().getGroup().get(0).getType_name());
        assertEquals("3", out.body.getData().getGroup().get(0).getNum());
    }

    @Test
    public void loginPostsItsMapAsJson() throws Exception {
        backend.answer("user/login", "{\"ret\":0,\"data\":{\"uid\":42,\"username\":\"小王\"}}");
        Map<String, Object> params = new HashMap<>();
        params.put("username", "小王");
        params.put("password", "secret");
        Outcome<BaseEntity<UserDataEntity>> out = BackendRule.enqueue(api(LoginApi.class).login(params));
        String body = BackendServer.lastRequest("user/login").body;
        // HashMap gives no key order, so each pair is looked for on its own instead of comparing
        // the whole body; the body also serves as the assert message on failure.
        assertTrue(body, body.contains("\"username\":\"小王\"") && body.contains("\"password\":\"secret\""));
        assertEquals(42, out.body.getData().getUid());
    }

    @Test
    public void changePlatformPreTellsWhoHoldsTheAccount() throws Exception {
        backend.answer("user/change-platform-pre", "{\"ret\":0,\"data\":{\"user_id\":7}}");
        Map<String, Object> params = new HashMap<>();
        params.put("openId", "o-1");
        Outcome<BaseEntity<BindInfoEntity>> out = BackendRule.enqueue(api(LoginApi.class).changePlatformPre(params));
        assertTrue(BackendServer.lastRequest("user/change-platform-pre").body.contains("\"openId\":\"o-1\""));
        assertEquals(7, out.body.getData().getUser_id());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void hiListReachesPaiHiCallback() throws Exception {
        backend.answer("meet/hi-list", "{\"ret\":0,\"data\":[{},{}]}");
        // -1 means no answer yet; the wait below ends once the callback stores the code it
        // received.
        AtomicInteger code = new AtomicInteger(-1);
        AtomicReference<BaseEntity<List<PaiHiEntity.PaiHiData>>> got = new AtomicReference<>();
        // PaiHiCallback is not an HttpCallback, so Outcome can't be used here. The raw cast lets
        // it pass to enqueue, and the lambda returns kotlin.Unit for the Kotlin function type.
        api(PaiFriendApi.class).getHiList(12).enqueue((retrofit2.Callback) new PaiHiCallback((entity, mCode) -> {
            got.set(entity);
            code.set(mCode);
            return kotlin.Unit.INSTANCE;
        }));
        BackendRule.idleUntil(() -> code.get() != -1);
        assertEquals("12", BackendServer.lastRequest("meet/hi-list").query.get("uid"));
        assertEquals(0, code.get());
        // Two empty objects in data give two list entries, so an entry need not carry any field.
        assertEquals(2, got.get().getData().size());
    }

    @Test
    public void takeoutAuthorizationSendsThePlatform() throws Exception {
        backend.answer("waimai/authorization", "{\"ret\":0,\"data\":{\"bind\":1}}");
        Outcome<BaseEntity<WaiMaiAuthorizationEntity>> out = BackendRule.enqueue(api(WaiMaiService.class).getAuthorization(3));
        assertEquals("3", BackendServer.lastRequest("waimai/authorization").query.get("platform"));
        // bind is compared as an object, so the expected value is boxed too.
        assertEquals(Integer.valueOf(1), out.body.getData().bind);
    }

    @Test
    public void meetBlackListPages() throws Exception {
        backend.answer("dating/black-list", "{\"ret\":0,\"data\":{\"list\":[{},{},{}]}}");
        Outcome<BaseEntity<MeetBlackListEntity>> out = BackendRule.enqueue(api(DatingApi.class).getBlackList(2));
        assertEquals("2", BackendServer.lastRequest("dating/black-list").query.get("page"));
        assertEquals(3, out.body.getData().getList().size());
    }

    @Test
    public void meetRecordDeleteSendsTheUid() throws Exception {
        backend.answer("meet/delete-record", "{\"ret\":0}");
        // The answer has no data at all; with Void as the type, the call still ends in onSuc.
        Outcome<BaseEntity<Void>> out = BackendRule.enqueue(api(MeetApiService.class).deleteRecord(5));
        assertEquals("5", BackendServer.lastRequest("meet/delete-record").form().get("uid"));
        assertEquals("onSuc", out.hook);
    }
}
