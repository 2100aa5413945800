/*
 * Nests a board's data three levels deep: ForumListActivityEntity holds DataEntity, which holds a
 * list of ThreadEntity. Every level is Serializable, so a whole instance can pass through Java
 * serialization. The accessors only read or write their fields.
 */
package com.pelmevex.app146337.entity.forum;

import java.io.Serializable;
import java.util.List;

/** A board's thread list; ThreadEntity is one thread (also a post waiting to be uploaded again). */
public class ForumListActivityEntity implements Serializable {
    private DataEntity data;

    public DataEntity getData() { return data; }
    public void setData(DataEntity data) { this.data = data; }

    public static class DataEntity implements Serializable {
        private List<ThreadEntity> thread;

        public List<ThreadEntity> getThread() { return thread; }
        public void setThread(List<ThreadEntity> thread) { this.thread = thread; }

        public static class ThreadEntity implements Serializable {
            /**
             * tid and fid are kept as strings, not numbers, so the ids pass through as text.
             */
            private String tid;
            private String fid;
            private String subject;
            private String content;

            public String getTid() { return tid; }
            public void setTid(String tid) { this.tid = tid; }
            public String getFid() { return fid; }
            public void setFid(String fid) { this.fid = fid; }
            public String getSubject() { return subject; }
            public void setSubject(String subject) { this.subject = subject; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
        }
    }
}
