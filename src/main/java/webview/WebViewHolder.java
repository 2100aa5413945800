package webview;

import android.view.View;

/** Something that shows a web page in a view (the JS interfaces read the page's tag from it). */
public interface WebViewHolder {
    View getIView();
}
