// Stand-in for the maker's com.qianfanyun.base.entity.pai.InfoFlowTopicEntity (a topic a post may join: its id and name).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class InfoFlowTopicEntity implements Serializable {
    public int id;
    public String name = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
