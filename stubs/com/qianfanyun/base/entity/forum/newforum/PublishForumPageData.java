// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.PublishForumPageData (a data class the server answers with).
package com.qianfanyun.base.entity.forum.newforum;

public class PublishForumPageData {
}
