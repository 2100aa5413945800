// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.QfMessage (an IM message with its ext fields, kept in memory).
package com.qianfan.qfim.db.dbhelper.model.im;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class QfMessage {
    public interface MessageSendStatusListener {
        void onError(int errorCode, String message);

        void onProgress(int progress);

        void onSuccess();
    }

    private String id;
    private String from = "";
    private String to = "";
    /** 1 a private chat, 2 a group chat. */
    private int chat_type = 1;
    /** -1 recalled, 1 text (and cards in ext), 2 image, 3 voice, 4 video, 5 location. */
    private int type = 1;
    /** 0 received, 1 sent. */
    private int direct;
    /** For sent messages: 1 sending, 2 sent, 3 failed. */
    private int send_status;
    /** Sent: 1 once the peer has read it; received: 2 once its read receipt went out. */
    private int status;
    private boolean read;
    private long send_time = System.currentTimeMillis();
    private String content = "";
    private Object contentObject;
    private JSONObject ext = new JSONObject();
    private int imagePosition = -1;
    private MessageSendStatusListener messageSendStatusListener;

    public QfMessage() {
    }

    /** A message as a store or a sync hands it over: ext is its ext fields as JSON text. */
    public QfMessage(String id, int chat_type, String from, String to, int type, int send_status, int status,
                     long send_time, String content, String ext, int direct) {
        this.id = id;
        this.chat_type = chat_type;
        this.from = from;
        this.to = to;
        this.type = type;
        this.send_status = send_status;
        this.status = status;
        this.send_time = send_time;
        this.content = content;
        setExtJson(ext);
        this.direct = direct;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDirect() { return direct; }
    public void setDirect(int direct) { this.direct = direct; }
    public int getSend_status() { return send_status; }
    public void setSend_status(int send_status) { this.send_status = send_status; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public long getSend_time() { return send_time; }
    public void setSend_time(long send_time) { this.send_time = send_time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getImagePosition() { return imagePosition; }
    public void setImagePosition(int imagePosition) { this.imagePosition = imagePosition; }
    @JSONField(serialize = false)
    public MessageSendStatusListener getMessageSendStatusListener() { return messageSendStatusListener; }
    public void setMessageSendStatusListener(MessageSendStatusListener listener) { this.messageSendStatusListener = listener; }

    /** The typed content (text, image, voice, video, location); a text message without one gets its text content. */
    @JSONField(serialize = false)
    public Object getContentObject() {
        if (contentObject == null && type <= 1) contentObject = new com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent(content);
        return contentObject;
    }

    @JSONField(deserialize = false)
    public void setContentObject(Object contentObject) { this.contentObject = contentObject; }

    @JSONField(deserialize = false)
    public void setExt(JSONObject ext) { this.ext = ext == null ? new JSONObject() : ext; }

    @JSONField(serialize = false)
    public JSONObject getExt() { return ext; }

    /** The ext fields as JSON text (how a quoted message carries them). */
    @JSONField(name = "ext")
    public String getExtJson() { return ext.toString(); }

    @JSONField(name = "ext")
    public void setExtJson(String json) {
        try {
            ext = new JSONObject(json);
        } catch (JSONException e) {
            ext = new JSONObject();
        }
    }

    public void putExt(String key, Object value) {
        try {
            ext.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean containsKey(String key) { return ext.has(key); }

    public String getStringExt(String key) { return ext.optString(key, ""); }

    public int getIntExt(String key) { return ext.optInt(key, 0); }

    public JSONObject getJsonObjectExt(String key) {
        Object v = ext.opt(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        try {
            if (v instanceof String) return new JSONObject((String) v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONArray getJsonArrayExt(String key) {
        Object v = ext.opt(key);
        if (v instanceof JSONArray) return (JSONArray) v;
        try {
            if (v instanceof String) return new JSONArray((String) v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObjectExt(String key) {
        Object v = ext.opt(key);
        return v == null ? null : com.alibaba.fastjson.JSON.parseObject(v.toString());
    }

    /** Messages are one when their ids are (a message not stored yet has none). */
    @Override
    public boolean equals(Object o) {
        return o instanceof QfMessage && Objects.equals(id, ((QfMessage) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
