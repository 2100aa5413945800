// Stand-in for the long-screenshot engine (webcapture.LongScreenshot): no scrolling capture here; it draws the web view as it shows into one bitmap.
package webcapture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

import capturelistener.CaptureListener;

/**
 * Draws one bitmap of the web view as it is laid out. setAutoScroll, setScrollCount and the
 * Builder's Activity are ignored, and a view with no size fails with code 1.
 */
public class LongScreenshot {
    private final WebView webView;
    private final CaptureListener callback;

    private LongScreenshot(Builder builder) {
        this.webView = builder.webView;
        this.callback = builder.callback;
    }

    public void start() {
        if (callback != null) callback.onStart();
        if (webView == null || webView.getWidth() == 0 || webView.getHeight() == 0) {
            if (callback != null) callback.onFail(1, "web view not laid out");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        if (callback != null) callback.onSuccess(bitmap, false);
    }

    public static class Builder {
        private WebView webView;
        private CaptureListener callback;

        public Builder(Activity activity) {
        }

        public Builder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public Builder setAutoScroll(boolean autoScroll) {
            return this;
        }

        public Builder setScrollCount(int scrollCount) {
            return this;
        }

        public Builder setCallback(CaptureListener callback) {
            this.callback = callback;
            return this;
        }

        public LongScreenshot build() {
            return new LongScreenshot(this);
        }
    }
}
