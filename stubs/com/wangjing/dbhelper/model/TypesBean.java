// Stand-in for the maker's com.wangjing.dbhelper.model.TypesBean (one thread type of a board, as the server sends it).
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class TypesBean implements Serializable {
    private int typeid;
    private String typename;
    private boolean select;

    public int getTypeid() { return typeid; }
    public void setTypeid(int typeid) { this.typeid = typeid; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
