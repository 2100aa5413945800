// Stand-in for the maker's com.qianfanyun.base.entity.BaseSettingDataEntity (the base settings the server sends, as a whole).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class BaseSettingDataEntity implements Serializable {
}
