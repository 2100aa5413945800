/*
 * Carries only the list of paid videos of a recommendation module, with none of the title-bar
 * fields the other module entities inherit.
 */
package com.pelmevex.app146337.entity.infoflowmodule;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import java.util.List;

/** The recommended paid videos module: its videos. */
public class InfoFlowRecomendVideoEntity {
    public List<ContentPayVideoInfo> items;

    /**
     * Returns the stored list itself, which stays null until set.
     */
    public List<ContentPayVideoInfo> getItems() { return items; }
    public void setItems(List<ContentPayVideoInfo> items) { this.items = items; }
}
