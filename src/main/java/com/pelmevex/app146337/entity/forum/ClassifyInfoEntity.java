package com.pelmevex.app146337.entity.forum;

/** A classified-info field filled in on the old publish page. */
public class ClassifyInfoEntity {
}
