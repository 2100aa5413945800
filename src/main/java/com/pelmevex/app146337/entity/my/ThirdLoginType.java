package com.pelmevex.app146337.entity.my;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The third-party account kinds the server knows ("wechat", "qq", "weibo"). */
@Retention(RetentionPolicy.SOURCE)
@StringDef({ThirdLoginType.WECHAT, ThirdLoginType.QQ, ThirdLoginType.WEIBO})
public @interface ThirdLoginType {
    String WECHAT = "wechat";
    String QQ = "qq";
    String WEIBO = "weibo";
}
