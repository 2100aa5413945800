package imageevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** A page asks to save a picture. */
public class SaveImageEvent extends BaseJsEvent {
    private final String imageUrl;

    public SaveImageEvent(String imageUrl, String tag) {
        this.imageUrl = imageUrl;
        setTag(tag);
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
