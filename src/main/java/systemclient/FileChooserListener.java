package systemclient;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/** A page's file input was tapped in the system web view. */
public interface FileChooserListener {
    boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
}
