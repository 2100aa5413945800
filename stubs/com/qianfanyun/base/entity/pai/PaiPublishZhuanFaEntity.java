// Stand-in for the maker's com.qianfanyun.base.entity.pai.PaiPublishZhuanFaEntity (what a thread offers for reposting as a short post).
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class PaiPublishZhuanFaEntity implements Serializable {
    public String title;
    public String image;
    public String url;
}
