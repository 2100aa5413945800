// Stand-in for the maker's com.qianfanyun.base.entity.forum.newforum.ShowRangeBean (one "who may see it" choice of a board: "0" everyone, "3" anonymous, ...; need_cash: what it costs).
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class ShowRangeBean implements Serializable {
    public String type = "0";
    public String name = "";
    public String need_cash = "";
}
