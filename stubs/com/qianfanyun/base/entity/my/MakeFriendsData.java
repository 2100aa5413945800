// Stand-in for the maker's com.qianfanyun.base.entity.my.MakeFriendsData (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class MakeFriendsData {
    public static class Liker {
    }
    public static class UserInfo {
    }
    public static class UserInfoStatus {
    }
}
