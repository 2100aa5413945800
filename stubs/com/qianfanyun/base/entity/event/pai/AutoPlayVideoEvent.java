// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent (the video autoplay setting changed).
package com.qianfanyun.base.entity.event.pai;

public class AutoPlayVideoEvent {
    private boolean autoPlay;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
