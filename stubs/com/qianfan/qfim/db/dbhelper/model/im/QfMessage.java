// Stand-in for the maker's com.qianfan.qfim.db.dbhelper.model.im.QfMessage (an IM message with its ext fields).
package com.qianfan.qfim.db.dbhelper.model.im;

import org.json.JSONException;
import org.json.JSONObject;

public class QfMessage {
    private String from = "";
    private String to = "";
    private int chat_type;
    private String content = "";
    private JSONObject ext = new JSONObject();

    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public int getChat_type() { return chat_type; }
    public void setChat_type(int chat_type) { this.chat_type = chat_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }

    public void setExt(JSONObject ext) { this.ext = ext == null ? new JSONObject() : ext; }

    public boolean containsKey(String key) { return ext.has(key); }

    public String getStringExt(String key) { return ext.optString(key, ""); }

    public int getIntExt(String key) { return ext.optInt(key, 0); }

    public JSONObject getJsonObjectExt(String key) throws JSONException {
        Object v = ext.opt(key);
        if (v instanceof JSONObject) return (JSONObject) v;
        if (v instanceof String) return new JSONObject((String) v);
        return null;
    }
}
