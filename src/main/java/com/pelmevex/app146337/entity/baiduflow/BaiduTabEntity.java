/*
 * Pairs a source-type code with a tab name, both set in the constructor.
 */
package com.pelmevex.app146337.entity.baiduflow;

public class BaiduTabEntity {

    public static final int TYPE_NEW = 0;
    public static final int TYPE_IMAGE = 1;
    /**
     * TYPE_VIDEO and TYPE_INFO_FLOW share the value 2, so a source_type of 2 matches both
     * constants in any comparison.
     */
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_INFO_FLOW = 2;
    public static final int TYPE_FORUM = 3;
    public static final int TYPE_TOPIC = 4;
    public static final int TYPE_PAI = 5;
    public static final int TYPE_FORUM_HOT=6;
    public static final int TYPE_SPECIAL_TOPIC=7;
    public static final int TYPE_WEB=8;
    public static final int TYPE_ACTIVITY=9;
    public static final int TYPE_CLASSIFY=10;
    public int source_type;
    public String tabName;

    public BaiduTabEntity(int source_type,String tabName){
        this.source_type=source_type;
        this.tabName=tabName;
    }



}
