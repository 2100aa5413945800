// Stand-in for the maker's com.qianfanyun.base.entity.home.HomeColumnsEntity (a channel's column tabs record).
package com.qianfanyun.base.entity.home;

import java.io.Serializable;

public class HomeColumnsEntity implements Serializable {
}
