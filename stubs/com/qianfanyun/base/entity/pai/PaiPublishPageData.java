// Stand-in for the maker's com.qianfanyun.base.entity.pai.PaiPublishPageData (the content of a short post being published: its text and files).
package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class PaiPublishPageData {
    public String content;
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
