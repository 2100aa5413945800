// Stand-in for the maker's com.qianfanyun.base.entity.my.JoinForumEntity (a page of the boards a user has joined, as the server answers it).
package com.qianfanyun.base.entity.my;

import java.util.List;

public class JoinForumEntity {
    private List<JoinListEntity> list;

    public List<JoinListEntity> getList() {
        return list;
    }

    public void setList(List<JoinListEntity> list) {
        this.list = list;
    }

    public static class JoinListEntity {
        private int id;
        private String name;
        private String icon;
        private String direct;
        private int collect_num;
        private int join_num;
        private int is_collect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getJoin_num() {
            return join_num;
        }

        public void setJoin_num(int join_num) {
            this.join_num = join_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }
    }
}
