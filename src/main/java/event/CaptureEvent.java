package event;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The scan a page asked for: the scanned content ("qianfan##1024" when cancelled) and the page's function to answer. */
public class CaptureEvent extends BaseJsEvent {
    private final String content;
    private final String functionName;

    public CaptureEvent(String content, String functionName, String tag) {
        this.content = content;
        this.functionName = functionName;
        setTag(tag);
    }

    public String getContent() {
        return content;
    }

    public String getFunctionName() {
        return functionName;
    }
}
