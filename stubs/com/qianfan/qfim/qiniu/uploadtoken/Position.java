// Stand-in for the maker's com.qianfan.qfim.qiniu.uploadtoken.Position (where an uploaded file is used, for its upload token).
package com.qianfan.qfim.qiniu.uploadtoken;

public enum Position {
    FORUM, PAI
}
