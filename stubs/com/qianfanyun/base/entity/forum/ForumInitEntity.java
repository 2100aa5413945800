// Stand-in for the maker's com.qianfanyun.base.entity.forum.ForumInitEntity (the server's publish-page settings of a board).
package com.qianfanyun.base.entity.forum;

public class ForumInitEntity {
    public static class DataEntity {
    }
}
