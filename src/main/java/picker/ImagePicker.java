package picker;

import com.qianfanyun.base.business.photo.PictureSelector;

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
}
