// Stand-in for the maker's com.qianfanyun.base.entity.my.AuthListEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class AuthListEntity {
    /** The link of the verification entry (an app link or a web address). */
    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
