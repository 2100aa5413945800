package com.pelmevex.app146337.newforum.callback;

/**
 * 获取发帖item
 */
public interface GetPostItemCallback {

}
