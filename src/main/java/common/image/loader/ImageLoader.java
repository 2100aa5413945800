package common.image.loader;

import android.widget.ImageView;

import image.DisplayOptions;

/** The modules' picture loading, through the app's image.ImageLoader. */
public class ImageLoader {
    public static void load(ImageView view, String url) {
        image.ImageLoader.INSTANCE.load(view, url);
    }

    /** A picture by its uri, resized to size × size pixels. */
    public static void load(ImageView view, android.net.Uri uri, int size) {
        loadResized(view, uri.toString(), size, size);
    }

    public static void loadResized(ImageView view, String url, int width, int height) {
        image.ImageLoader.INSTANCE.loadImage(view, url, DisplayOptions.builder().size(width, height).build());
    }
}
