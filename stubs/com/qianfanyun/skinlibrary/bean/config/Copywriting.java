// Stand-in for the maker's skin library config bean com.qianfanyun.skinlibrary.bean.config.Copywriting (part of the site config JSON).
package com.qianfanyun.skinlibrary.bean.config;

public class Copywriting implements java.io.Serializable {
    private String service_provision_content;

    public String getService_provision_content() { return service_provision_content; }
    public void setService_provision_content(String service_provision_content) { this.service_provision_content = service_provision_content; }
}
