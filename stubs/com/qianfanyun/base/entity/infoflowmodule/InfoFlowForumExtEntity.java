// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity (the board record in a board page's ext).
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

public class InfoFlowForumExtEntity implements Serializable {
    private String name;
    private int isfavor;
    private int is_sort;
    private List<ForumPlateFilterEntity> sort;
    private ThemeTypeEntity type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIsfavor() { return isfavor; }
    public void setIsfavor(int isfavor) { this.isfavor = isfavor; }
    public int getIs_sort() { return is_sort; }
    public void setIs_sort(int is_sort) { this.is_sort = is_sort; }
    public List<ForumPlateFilterEntity> getSort() { return sort; }
    public void setSort(List<ForumPlateFilterEntity> sort) { this.sort = sort; }
    public ThemeTypeEntity getType() { return type; }
    public void setType(ThemeTypeEntity type) { this.type = type; }

    private int fid;
    private String logo;
    /** As a forum column's header: the board's name and description, shown when show_entrance is 1. */
    private String fname;
    private String descrip;
    private int show_entrance;

    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }
    public String getDescrip() { return descrip; }
    public void setDescrip(String descrip) { this.descrip = descrip; }
    public int getShow_entrance() { return show_entrance; }
    public void setShow_entrance(int show_entrance) { this.show_entrance = show_entrance; }

    public int getFid() { return fid; }
    public void setFid(int fid) { this.fid = fid; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
}
