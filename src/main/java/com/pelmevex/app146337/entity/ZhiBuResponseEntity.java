/*
 * A title plus a list of ZhiBuEntity entries.
 */
package com.pelmevex.app146337.entity;

import java.util.List;

public class ZhiBuResponseEntity {
    public String title;
    public List<ZhiBuEntity> list;
}
