package com.pelmevex.app146337.entity.infoflowmodule;

import java.io.Serializable;

/** A section title row of a module list (e.g. 热门评论, 全部评论). */
public class InfoFlowTitleModelEntity implements Serializable {
    public String title;
}
