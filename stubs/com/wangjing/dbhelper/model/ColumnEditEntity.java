// Stand-in for the maker's com.wangjing.dbhelper.model.ColumnEditEntity (one home column as the server sends it and the database keeps it).
package com.wangjing.dbhelper.model;

public class ColumnEditEntity {
    private int col_id;
    private int col_type;
    private String col_name;
    private String col_extra;

    public int getCol_id() { return col_id; }
    public void setCol_id(int col_id) { this.col_id = col_id; }
    public int getCol_type() { return col_type; }
    public void setCol_type(int col_type) { this.col_type = col_type; }
    public String getCol_name() { return col_name; }
    public void setCol_name(String col_name) { this.col_name = col_name; }
    public String getCol_extra() { return col_extra; }
    public void setCol_extra(String col_extra) { this.col_extra = col_extra; }
}
