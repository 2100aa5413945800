// Stand-in for the maker's com.qianfanyun.base.entity.forum.CheckAnonymous (a data class the server answers with).
package com.qianfanyun.base.entity.forum;

public class CheckAnonymous {
}
