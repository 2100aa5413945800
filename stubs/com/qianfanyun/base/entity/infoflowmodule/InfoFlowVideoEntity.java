// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity (a video module's data: its videos).
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoFlowVideoEntity implements Serializable {
    public List<ContentPayVideoInfo> items = new ArrayList<>();

    public List<ContentPayVideoInfo> getItems() { return items; }
    public void setItems(List<ContentPayVideoInfo> items) { this.items = items; }
}
