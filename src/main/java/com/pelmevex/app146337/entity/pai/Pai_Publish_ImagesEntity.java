package com.pelmevex.app146337.entity.pai;

import java.io.Serializable;

/** A picture attached to a short post as it is uploaded (Pai_Upload_Parmer_Entity.attaches). */
public class Pai_Publish_ImagesEntity implements Serializable {
    /** The address the upload gave the picture. */
    public String url;
}
