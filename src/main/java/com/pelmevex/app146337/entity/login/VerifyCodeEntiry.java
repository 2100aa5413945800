package com.pelmevex.app146337.entity.login;

import com.pelmevex.app146337.entity.BaseResponseEntity;
import com.pelmevex.app146337.entity.login.v5_0.ImgVerifyCodeEntity;

/** The answer about the image check: whether it is on (open) and its session. */
public class VerifyCodeEntiry extends BaseResponseEntity<ImgVerifyCodeEntity> {
}
