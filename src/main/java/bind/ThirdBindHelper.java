package bind;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;

/** Binds a third-party account (e.g. WeChat) to the logged-in user. */
public class ThirdBindHelper {

    /** bindType: 0 a first bind, 2 a rebind that replaces the bound account. */
    public void bindThirdAccount(String thirdPartyType, int bindType, String openId, String unionId, String nickname,
                                 HttpCallback<BaseEntity<String>> callback) {
        Map<String, Object> fieldsMap = new HashMap<>();
        fieldsMap.put("thirdPartyType", thirdPartyType);
        fieldsMap.put("type", bindType);
        fieldsMap.put("openId", openId);
        fieldsMap.put("unionId", unionId);
        fieldsMap.put("nickname", nickname);
        ApiClient.getInstance().create(LoginApi.class).bindPlatformAccount(fieldsMap).enqueue(callback);
    }
}
