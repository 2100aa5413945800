/*
 * Declares two POSTs: one takes no arguments and returns the IM account as a String, the other
 * sends a converter-serialized map to chat-init and returns ChatInitEntity data.
 */
package app.api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ChatInitEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatSessionApi {
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();

    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> params);
}
