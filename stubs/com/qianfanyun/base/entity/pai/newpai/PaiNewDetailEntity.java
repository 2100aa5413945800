// Stand-in for the maker's com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity (a pai post's detail record).
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

public class PaiNewDetailEntity implements Serializable {
    public int target_id;
    public int target_type;
    public String content;

    public int getTarget_id() { return target_id; }
    public void setTarget_id(int target_id) { this.target_id = target_id; }
    public int getTarget_type() { return target_type; }
    public void setTarget_type(int target_type) { this.target_type = target_type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
