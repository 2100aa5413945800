package common.app.core.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Calls a url the server handed over (a feed row's click urls). */
public interface UrlService {
    @GET
    Call<Void> get(@Url String url);
}
