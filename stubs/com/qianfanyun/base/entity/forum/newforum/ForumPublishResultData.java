// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData (a data class the server answers with).
package com.qianfanyun.base.entity.forum.newforum;

public class ForumPublishResultData {
}
