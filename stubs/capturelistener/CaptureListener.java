// Stand-in for the long-screenshot engine's listener (capturelistener.CaptureListener): how a capture of a web page went.
package capturelistener;

import android.graphics.Bitmap;

public interface CaptureListener {
    void onStart();

    void onSuccess(Bitmap bitmap, boolean isLoadMoreSuccess);

    void onFail(int errorCode, String msg);
}
