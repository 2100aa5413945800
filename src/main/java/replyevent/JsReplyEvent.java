package replyevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page asks for its own reply box: where the reply goes (requestUrl, additionalParams), the box's options (commentConfig, JSON) and the function that hears the result. */
public class JsReplyEvent extends BaseJsEvent {
    private final String additionalParams;
    private final String requestUrl;
    private final String jsCallbackName;
    private final String commentConfig;

    public JsReplyEvent(String additionalParams, String requestUrl, String jsCallbackName, String commentConfig, String tag) {
        this.additionalParams = additionalParams;
        this.requestUrl = requestUrl;
        this.jsCallbackName = jsCallbackName;
        this.commentConfig = commentConfig;
        setTag(tag);
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getCommentConfig() {
        return commentConfig;
    }
}
