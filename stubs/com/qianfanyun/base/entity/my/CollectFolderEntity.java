// Stand-in for the maker's com.qianfanyun.base.entity.my.CollectFolderEntity (a collection folder as the server answers it).
package com.qianfanyun.base.entity.my;

public class CollectFolderEntity {
    private int id;
    private String name;
    private int total;
    private int is_default;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    /** 1 for the default folder. */
    public int getIsDefault() { return is_default; }
    public void setIs_default(int is_default) { this.is_default = is_default; }
}
