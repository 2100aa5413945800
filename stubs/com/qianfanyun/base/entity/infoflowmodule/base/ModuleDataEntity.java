// Stand-in for the maker's com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity (a data class the server answers with).
package com.qianfanyun.base.entity.infoflowmodule.base;

public class ModuleDataEntity {
    public static class DataEntity {
        public static class ExtEntity {
            public static class Tabs {
            }
            public static class TopicEntity {
            }
        }
    }
}
