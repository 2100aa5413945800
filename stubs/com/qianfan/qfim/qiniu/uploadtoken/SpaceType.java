// Stand-in for the maker's com.qianfan.qfim.qiniu.uploadtoken.SpaceType (the storage space a file goes to (public or private)).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum SpaceType {
    PUBLIC, PRIVATE
}
