package com.pelmevex.app146337.entity.chat;

public class GroupCanCreateEntity {
    /**
     * How many groups the user may create (limit), the most members a group may have (max) and how
     * many groups the user has now (now).
     */
    public static class GroupCanCreateData {
        public int limit;
        public int max;
        public int now;

        public int getLimit() { return limit; }
        public void setLimit(int limit) { this.limit = limit; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
        public int getNow() { return now; }
        public void setNow(int now) { this.now = now; }
    }
}
