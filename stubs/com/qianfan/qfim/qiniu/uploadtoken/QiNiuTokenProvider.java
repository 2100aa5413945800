// Stand-in for the maker's com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider: asks the app's server for an upload token (upload/qiniu-token) for a space, a use and the kinds of file.
package com.qianfan.qfim.qiniu.uploadtoken;

import com.qianfanyun.base.entity.BaseEntity;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class QiNiuTokenProvider {
    /** An upload token as the server gives it. */
    public static class QiNiuToken {
        public String token;
    }

    public interface OnToken {
        void onToken(QiNiuToken token);
    }

    public interface OnFail {
        void onFail(String message);
    }

    interface TokenApi {
        @GET("upload/qiniu-token")
        Call<BaseEntity<QiNiuToken>> token(@Query("space") String space, @Query("position") String position, @Query("types") String types);
    }

    public static class Companion {
        /** success gets the token on the main thread; fail is told when there is none. */
        public static void requestToken(SpaceType space, Position position, TokenMineType[] types, final OnToken success, final OnFail fail) {
            StringBuilder names = new StringBuilder();
            for (TokenMineType type : types) {
                if (names.length() > 0) names.append(',');
                names.append(type.name());
            }
            ApiClient.getInstance().create(TokenApi.class).token(space.name(), position.name(), names.toString()).enqueue(new Callback<BaseEntity<QiNiuToken>>() {
                @Override
                public void onResponse(Call<BaseEntity<QiNiuToken>> call, Response<BaseEntity<QiNiuToken>> response) {
                    BaseEntity<QiNiuToken> body = response.body();
                    if (body != null && body.getRet() == 0 && body.getData() != null) {
                        success.onToken(body.getData());
                    } else {
                        fail.onFail(body == null ? "" + response.code() : body.getText());
                    }
                }

                @Override
                public void onFailure(Call<BaseEntity<QiNiuToken>> call, Throwable t) {
                    fail.onFail(t.getMessage());
                }
            });
        }
    }
}
