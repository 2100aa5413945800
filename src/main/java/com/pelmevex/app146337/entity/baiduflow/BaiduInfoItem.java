/*
 * Represents one feed entry in a multi-type list. getItemType maps item_type and the image count
 * to a view-type code. The getters for the big picture URL and the update time reshape the raw
 * values before display.
 */
package com.pelmevex.app146337.entity.baiduflow;

import e.u.c.a.c.MultiItem;

import java.util.List;

public class BaiduInfoItem implements MultiItem {

    /**
     * TYPE_NEWS and TYPE_VIDEO are item_type values as received; the constants from NOIMAGE
     * through VIDEO are view-type codes returned by getItemType.
     */
    public static final int TYPE_NEWS =0;
    public static final int TYPE_VIDEO=30;
    public static final int NOIMAGE=9999;
    public static final int ONEIMAGE=9998;
    public static final int TWOIMAGE=9997;
    public static final int THREEIMAGE=9996;
    public static final int VIDEO=9995;

    public String source;

    public List<String> showDc;
    public String id;
    public String title;

    public boolean hasClick;
    public String updateTime;
    public BaiduInfoExtend extend;
    //业务参数（娱乐，体育等）
    public CatInfo catInfo;

    //视频类型
    public String type;

    //图片地址列表
    public List<String> images;
    public String bigPicUrl;

    public List<Tag> tags;
    public List<String> clickDc;
    public String detailUrl;

    public int readCounts;

    public String brief;

    public String getBigPicUrl() {
        //解决百度以//开头的url地址解析问题
        if(bigPicUrl != null && bigPicUrl.startsWith("//")){
            bigPicUrl =  "http:" + bigPicUrl;
        }
        return bigPicUrl;
    }

    @Override
    public int getItemType() {

        // Trace: item_type 0 with one image gives ONEIMAGE, with two or more gives THREEIMAGE, and
        // with null or empty images gives NOIMAGE; item_type 30 gives VIDEO; any other value gives
        // NOIMAGE.
        if(item_type==TYPE_NEWS){

            if(images!=null&&images.size()!=0){
                if(images.size()==1){
                    return ONEIMAGE;
                }
                else{

                    return  THREEIMAGE;
                }
            }else {
                return NOIMAGE;
            }
        }else {
            if(TYPE_VIDEO==item_type){
                return VIDEO;
            }else {
                return NOIMAGE;
            }

        }
    }
    /**
     * Declared after getItemType but read by it; it defaults to 0, which equals TYPE_NEWS.
     */
    public int item_type;

    public String getUpdateTime() {
        try {
            // Keeps the first 10 characters, for example just the date part of a string that
            // starts with yyyy-MM-dd; a null or shorter value throws, the exception is printed,
            // and the raw value is returned.
            return  updateTime.substring(0,10);
        }catch (Exception e){
            e.printStackTrace();
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


}
