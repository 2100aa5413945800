// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity (one module of a module page: its type, line and raw data).
package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

public class ModuleItemEntity implements Serializable {
    public int type;
    public int line;
    public Object data;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getLine() { return line; }
    public void setLine(int line) { this.line = line; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
