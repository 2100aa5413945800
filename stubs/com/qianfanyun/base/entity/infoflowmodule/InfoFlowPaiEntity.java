// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity (a pai post in an info flow: its id, author and text).
package com.qianfanyun.base.entity.infoflowmodule;

public class InfoFlowPaiEntity {
    public int id;
    public int user_id;
    public String username;
    public String content;
    public String direct;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getUser_id() { return user_id; }
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDirect() { return direct; }
    public void setDirect(String direct) { this.direct = direct; }
}
