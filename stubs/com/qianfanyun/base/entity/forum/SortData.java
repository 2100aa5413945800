// Stand-in for the maker's com.qianfanyun.base.entity.forum.SortData: one filter group of a classify list (its sortid, kindid and name) with its options.
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class SortData implements Serializable {
    private int sortid;
    private int kindid;
    private String name;
    private List<DataEntity> select;

    public int getSortid() { return sortid; }
    public void setSortid(int sortid) { this.sortid = sortid; }
    public int getKindid() { return kindid; }
    public void setKindid(int kindid) { this.kindid = kindid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<DataEntity> getSelect() { return select; }
    public void setSelect(List<DataEntity> select) { this.select = select; }

    /** One option of a group: its text, whether it is chosen, and the group it belongs to. */
    public static class DataEntity implements Serializable {
        private int sortid;
        private int kindid;
        private String content;
        private boolean select;

        public int getSortid() { return sortid; }
        public void setSortid(int sortid) { this.sortid = sortid; }
        public int getKindid() { return kindid; }
        public void setKindid(int kindid) { this.kindid = kindid; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
