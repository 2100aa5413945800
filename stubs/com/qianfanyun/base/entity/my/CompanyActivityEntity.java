// Stand-in for the maker's com.qianfanyun.base.entity.my.CompanyActivityEntity (a data class the server answers with).
package com.qianfanyun.base.entity.my;

public class CompanyActivityEntity {
    public static class DataEntity {
    }
    public static class ExtItemEntity {
        public static class ShareBean {
        }
        public static class TabsBean {
        }
        public static class UserInfo {
        }
    }
}
