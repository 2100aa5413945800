package com.pelmevex.app146337.entity;

/** A server answer with no data of its own (ret and text). */
public class SimpleReplyEntity extends BaseResponseEntity<String> {
}
