// Stand-in for the Qiniu upload SDK's com.qiniu.android.http.ResponseInfo (how an upload ended: the HTTP status and the server's JSON answer).
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public final int statusCode;
    public final JSONObject response;
    public final String error;

    public ResponseInfo(int statusCode, JSONObject response, String error) {
        this.statusCode = statusCode;
        this.response = response;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    @Override
    public String toString() {
        return "status " + statusCode + (error == null ? "" : ", " + error);
    }
}
