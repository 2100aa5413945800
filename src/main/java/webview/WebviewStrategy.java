package webview;

/** Holds the web view a screen chose (system or X5) for the screen's lifetime. */
public class WebviewStrategy {
    private final IWebview webview;

    public WebviewStrategy(IWebview webview) {
        this.webview = webview;
    }

    public IWebview getWebview() {
        return webview;
    }
}
