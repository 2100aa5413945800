package com.pelmevex.app146337.entity.login.v5_0;

public class ImgVerifyCodeEntity {
}
