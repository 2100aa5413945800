package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/** The files chosen in ImagePicker. */
public interface ImagePickCallback {
    void onResult(List<FileEntity> files);
}
