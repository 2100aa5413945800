package blacklist;

import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;

import callback.HttpCallback;
import network.ApiClient;

/** Puts a user on the blacklist (isAdd "0") or takes them off it ("1"). */
public class BlacklistApi {
    public void setBlacklist(String isAdd, String uid, HttpCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(UserService.class).setBlacklist(isAdd, uid).enqueue(callback);
    }
}
