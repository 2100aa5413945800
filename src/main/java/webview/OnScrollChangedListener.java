package webview;

/** Told when the page in a web view scrolls. */
public interface OnScrollChangedListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
