// Stand-in for the maker's com.qianfanyun.base.entity.AiDeclarationResponse (the content declarations the server offers).
package com.qianfanyun.base.entity;

import java.util.List;

public class AiDeclarationResponse {
    public List<AiDeclarationItem> list;
    public int must_select_video_mark;

    public List<AiDeclarationItem> getList() { return list; }
    public void setList(List<AiDeclarationItem> list) { this.list = list; }
    public int getMust_select_video_mark() { return must_select_video_mark; }
    public void setMust_select_video_mark(int must_select_video_mark) { this.must_select_video_mark = must_select_video_mark; }
}
