// Stand-in for the maker's com.qianfanyun.base.entity.chat.service.ServiceDetailEntity (a data class the server answers with).
package com.qianfanyun.base.entity.chat.service;

public class ServiceDetailEntity {
    public static class DataEntity {
    }
}
