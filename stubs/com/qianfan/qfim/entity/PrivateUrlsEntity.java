// Stand-in for the maker's com.qianfan.qfim.entity.PrivateUrlsEntity (a data class the server answers with).
package com.qianfan.qfim.entity;

public class PrivateUrlsEntity {
}
