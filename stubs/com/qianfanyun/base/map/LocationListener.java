// Stand-in for the maker's com.qianfanyun.base.map.LocationListener (the map SDK's location callback).
package com.qianfanyun.base.map;

import com.qianfanyun.base.entity.LocationResultEntity;

public interface LocationListener {
    void locationSuccess(LocationResultEntity resultEntity);

    void locationError(String errorMessage);
}
