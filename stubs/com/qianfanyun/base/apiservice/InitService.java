// Stand-in for the maker's com.qianfanyun.base.apiservice.InitService (the start-up endpoints of the app's server, as Retrofit declares them).
package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InitService {
    /** The login page's settings (whether password reset is open, and how). */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    /** The site's base settings (BaseSettingUtils keeps them). */
    @GET("init/base-setting")
    Call<BaseEntity<com.alibaba.fastjson.JSONObject>> getBaseSetting();
}
