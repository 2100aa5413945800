package callback;

import okhttp3.Request;

/** The result of a file download: the saved path, or the error. */
public abstract class DownloadCallback<T> {
    public abstract void onError(Request call, Exception e, int id);

    public abstract void onResponse(T response);
}
