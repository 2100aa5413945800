/*
 * Plain data holder for one page of the classified-info feed. data wraps the page's modules, each
 * a ModuleItemEntity, together with its ClassifyExtEntity extras.
 */
package com.pelmevex.app146337.classify.entity;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** A page of the classified-info feed: its modules (feed) and its extras. */
public class ClassifyListEntity {
    /**
     * Nothing defaults data, feed or ext, so each stays null until set.
     */
    public DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity {
        public List<ModuleItemEntity> feed;
        public ClassifyExtEntity ext;

        public List<ModuleItemEntity> getFeed() { return feed; }
        public void setFeed(List<ModuleItemEntity> feed) { this.feed = feed; }
        public ClassifyExtEntity getExt() { return ext; }
        public void setExt(ClassifyExtEntity ext) { this.ext = ext; }
    }
}
