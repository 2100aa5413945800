// Stand-in for the maker's com.qianfanyun.base.entity.forum.CheckAnonymous (a data class the server answers with).
package com.qianfanyun.base.entity.forum;

/** Whether a board allows anonymous replies (anonymous 1) and lets the user choose (select_anonymous_btn 1). */
public class CheckAnonymous {
    public int anonymous;
    public int select_anonymous_btn;
}
