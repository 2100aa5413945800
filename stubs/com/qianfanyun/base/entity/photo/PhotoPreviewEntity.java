// Stand-in for the maker's com.qianfanyun.base.entity.photo.PhotoPreviewEntity (one picture of an image viewer: its source).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    public String src;
}
