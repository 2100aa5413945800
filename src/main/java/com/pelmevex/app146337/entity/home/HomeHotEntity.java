package com.pelmevex.app146337.entity.home;

import java.util.List;

/**
 * One entry of the hot list: when it was pushed, and its items: a header (the cover story) over a
 * body of further stories. type says what a story opens: 1 a thread (dataid), 2 a pai post, 3 its
 * url, 4 a tag.
 */
public class HomeHotEntity {
    private String pushtime;
    private ItemsEntity items;

    public String getPushtime() { return pushtime; }
    public void setPushtime(String pushtime) { this.pushtime = pushtime; }
    public ItemsEntity getItems() { return items; }
    public void setItems(ItemsEntity items) { this.items = items; }

    public static class ItemsEntity {
        private BodyEntity header;
        private List<BodyEntity> body;

        public BodyEntity getHeader() { return header; }
        public void setHeader(BodyEntity header) { this.header = header; }
        public List<BodyEntity> getBody() { return body; }
        public void setBody(List<BodyEntity> body) { this.body = body; }

        public static class BodyEntity {
            private int type;
            private int dataid;
            private String new_title;
            private String cover;
            private String url;

            public int getType() { return type; }
            public void setType(int type) { this.type = type; }
            public int getDataid() { return dataid; }
            public void setDataid(int dataid) { this.dataid = dataid; }
            public String getNew_title() { return new_title; }
            public void setNew_title(String new_title) { this.new_title = new_title; }
            public String getCover() { return cover; }
            public void setCover(String cover) { this.cover = cover; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
