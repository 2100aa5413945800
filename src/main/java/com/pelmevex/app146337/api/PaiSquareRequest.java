package com.pelmevex.app146337.api;

import callback.HttpCallback;
import com.pelmevex.app146337.entity.pai.Pai_NewForumSquareEntity;

import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The old pai square's request: one page of the square's feed, the items after the one of id
 * lastId (0: the first page).
 */
public class PaiSquareRequest<T> {

    interface SquareService {
        @GET("pai/square")
        Call<Pai_NewForumSquareEntity> getSquareData(@Query("last_id") int lastId);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getSquareData(int lastId, HttpCallback<T> callback) {
        ApiClient.getInstance().create(SquareService.class).getSquareData(lastId).enqueue((Callback) callback);
    }
}
