package event;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page asked for the login; after it the page's function functionName hears the result. */
public class WebviewLoginEvent extends BaseJsEvent {
    private final String functionName;

    public WebviewLoginEvent(String functionName, String tag) {
        this.functionName = functionName;
        setTag(tag);
    }

    public String getFunctionName() {
        return functionName;
    }
}
