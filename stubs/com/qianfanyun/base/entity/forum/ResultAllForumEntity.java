// Stand-in for the maker's com.qianfanyun.base.entity.forum.ResultAllForumEntity (all boards: top-level boards with their sub-boards).
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class ResultAllForumEntity implements Serializable {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity implements Serializable {
        private List<ForumsEntity> forums;

        public List<ForumsEntity> getForums() { return forums; }
        public void setForums(List<ForumsEntity> forums) { this.forums = forums; }

        public static class ForumsEntity implements Serializable {
            private String fid;
            private String name;
            private List<SubforumEntity> subforum;

            public String getFid() { return fid; }
            public void setFid(String fid) { this.fid = fid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public List<SubforumEntity> getSubforum() { return subforum; }
            public void setSubforum(List<SubforumEntity> subforum) { this.subforum = subforum; }

            public static class SubforumEntity implements Serializable {
                private String fid;
                private String name;
                private int isfavor;

                public String getFid() { return fid; }
                public void setFid(String fid) { this.fid = fid; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public int getIsfavor() { return isfavor; }
                public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
            }
        }
    }
}
