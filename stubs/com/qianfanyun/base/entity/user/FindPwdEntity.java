// Stand-in for the maker's com.qianfanyun.base.entity.user.FindPwdEntity (a data class the server answers with).
package com.qianfanyun.base.entity.user;

public class FindPwdEntity {
    /** The site's notice shown on the login and registration screens (HTML, may be empty). */
    private String login_tip;

    public String getLogin_tip() { return login_tip; }
    public void setLogin_tip(String login_tip) { this.login_tip = login_tip; }
}
