// Stand-in for the maker's com.qianfanyun.base.entity.PoisEntity (a place a map search found: its name and address).
package com.qianfanyun.base.entity;

public class PoisEntity {
    private String name;
    private String addr;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
}
