package picker;

import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.js.JsUploadOptions;

/** Picks images or videos through the maker's picture selector. */
public class ImagePicker {
    private final PictureSelector selector;

    private ImagePicker() {
        selector = PictureSelector.getInstance();
    }

    /** A fresh picker each time. */
    public static ImagePicker getInstance() {
        return new ImagePicker();
    }

    /** 2: videos only; any other value (-1: both) images and videos. */
    public ImagePicker setMediaType(int type) {
        selector.setVideoOnly(type == 2);
        return this;
    }

    public ImagePicker setMaxCount(int count) {
        selector.setMaxSelectNum(count);
        return this;
    }

    public ImagePicker setShowCamera(boolean show) {
        selector.setShowTakePhoto(show);
        return this;
    }

    public void start(final ImagePickCallback callback) {
        selector.start(callback::onResult);
    }

    /** Called when the user leaves the picker without choosing. */
    public interface ImagePickCancelListener {
        void cancel();
    }

    private ImagePickCancelListener cancelListener;

    /** A page's options: how many (uploadNum) and of what kind (uploadType, as setMediaType). */
    public ImagePicker withOptions(JsUploadOptions options) {
        if (options.getUploadNum() > 0) setMaxCount(options.getUploadNum());
        return setMediaType(options.getUploadType());
    }

    public ImagePicker showCamera(boolean show) {
        return setShowCamera(show);
    }

    public ImagePicker setCancelListener(ImagePickCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    /** As start; an empty answer (the user went back) goes to the cancel listener. */
    public void pick(final ImagePickCallback callback) {
        final ImagePickCancelListener cancel = cancelListener;
        selector.start(files -> {
            if ((files == null || files.isEmpty()) && cancel != null) cancel.cancel();
            else callback.onResult(files);
        });
    }
}
