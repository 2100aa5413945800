// Stand-in for the maker's com.qianfanyun.base.entity.forum.ThemeTypeEntity (a board's thread types, handed to the publish page).
package com.qianfanyun.base.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {
    private List<TypesBean> types;

    public List<TypesBean> getTypes() { return types; }
    public void setTypes(List<TypesBean> types) { this.types = types; }
}
