package com.pelmevex.app146337.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

/** The answer to a user-info request: ret, and the user's name and avatar as data. */
public class UserInfoEntity extends BaseEntity<UserDataEntity> {
}
