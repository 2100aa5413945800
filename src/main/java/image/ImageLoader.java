/*
 * Singleton over Glide. Init stores the fallback placeholder and error resources, setHeaders
 * stores the request headers, and loadImage merges these with an optional DisplayOptions into one
 * Glide request. The display, load and two-argument loadImage forms all pass through loadImage, so
 * a change there applies to each of them. Until init runs, both fallbacks are 0 and no placeholder
 * or error picture is set.
 */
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
        // The application context is kept when there is one, so the singleton does not hold on to
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    /** Loads url into view with Glide, showing options' placeholder while it loads and its error picture when it fails. */
    public void loadImage(android.widget.ImageView view, String url, DisplayOptions options) {
        com.bumptech.glide.request.RequestOptions request = new com.bumptech.glide.request.RequestOptions();
        // A non-zero resource in options wins; 0 falls back to the init value, and 0 there as well
        // means none.
        int placeholder = options != null && options.placeholder != 0 ? options.placeholder : placeholderRes;
        int error = options != null && options.error != 0 ? options.error : errorRes;
        if (placeholder != 0) request = request.placeholder(placeholder);
        if (error != 0) request = request.error(error);
        // Overridden only when both sides are positive; a 0 in either keeps the size Glide takes
        // from the view.
        if (options != null && options.width > 0 && options.height > 0) request = request.override(options.width, options.height);
        // Applied in the order centre crop, circle, rounded corners, and combined into one
        // MultiTransformation so that all of them apply.
        java.util.List<com.bumptech.glide.load.Transformation<android.graphics.Bitmap>> transforms = new java.util.ArrayList<>();
        if (options != null && options.centerCrop) transforms.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop());
        if (options != null && options.circleCrop) transforms.add(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        if (options != null && options.cornerRadius > 0) {
            // cornerRadius is in dp: 8 dp at density 2.75 gives (int) 22.0, so 22 px.
            transforms.add(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                    (int) (options.cornerRadius * view.getResources().getDisplayMetrics().density)));
        }
        if (!transforms.isEmpty()) request = request.transform(new com.bumptech.glide.load.MultiTransformation<>(transforms));
        Object model = url;
        // Headers are added only for http and https URLs; other strings, such as local paths, load
        // without them.
        if (!headers.isEmpty() && url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            com.bumptech.glide.load.model.LazyHeaders.Builder builder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
            for (Map.Entry<String, String> entry : headers.entrySet()) builder.addHeader(entry.getKey(), entry.getValue());
            model = new com.bumptech.glide.load.model.GlideUrl(url, builder.build());
        }
        com.bumptech.glide.Glide.with(view).load(model).apply(request).into(view);
    }

    public void loadImage(android.widget.ImageView view, String url) {
        loadImage(view, url, null);
    }

    public void display(android.widget.ImageView view, String url, DisplayOptions options) {
        loadImage(view, url, options);
    }

    public void load(android.widget.ImageView view, String url) {
        loadImage(view, url, null);
    }

    /** Shows the app's own picture resId in view. */
    public void loadResource(android.widget.ImageView view, int resId) {
        com.bumptech.glide.Glide.with(view).load(resId).into(view);
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
    }
}
