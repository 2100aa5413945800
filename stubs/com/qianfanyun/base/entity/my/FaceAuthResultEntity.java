// Stand-in for the maker's com.qianfanyun.base.entity.my.FaceAuthResultEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class FaceAuthResultEntity {
}
