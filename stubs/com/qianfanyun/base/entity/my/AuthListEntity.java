// Stand-in for the maker's com.qianfanyun.base.entity.my.AuthListEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class AuthListEntity {
}
