// Stand-in for the maker's com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType (the host's lifecycle calls a Pangolin video page is told of).
package com.qianfanyun.base.pangolin.videoandarticle;

public enum VideoMethodType {
    MethodType_Refresh, MethodType_UserVisibleHint, MethodType_HiddenChanged, MethodType_Pause, MethodType_Resume,
    MethodType_Destroy
}
