// Stand-in for the maker's com.qianfan.qfim.qiniu.uploadtoken.TokenMineType (the kind of file an upload token is for).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum TokenMineType {
    IMG, VIDEO, AUDIO
}
