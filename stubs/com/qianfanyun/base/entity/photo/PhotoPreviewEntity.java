// Stand-in for the maker's com.qianfanyun.base.entity.photo.PhotoPreviewEntity (one picture of a preview).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class PhotoPreviewEntity implements Serializable {
    /** The picture's address. */
    public String src;
}
