// Stand-in for the maker's com.qianfanyun.base.entity.CloudConCardEntity (a data class the server answers with).
package com.qianfanyun.base.entity;

public class CloudConCardEntity {
}
