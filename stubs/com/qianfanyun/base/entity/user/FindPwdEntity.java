// Stand-in for the maker's com.qianfanyun.base.entity.user.FindPwdEntity (a data class the server answers with).
package com.qianfanyun.base.entity.user;

public class FindPwdEntity {
}
