package image;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's image loader (Glide underneath): the placeholder colours and the request headers. The
 * imports image/imageloader.ImageLoader name this class.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    public Context context;
    public int placeholderRes;
    public int errorRes;
    public final Map<String, String> headers = new HashMap<>();

    public void init(Context context, int placeholderRes, int errorRes) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }
}
