// Stand-in for the maker's com.qianfanyun.base.entity.PraiseResult (a data class the server answers with).
package com.qianfanyun.base.entity;

public class PraiseResult {
}
