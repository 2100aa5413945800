// Stand-in for the maker's shared video player com.qianfanyun.base.wedgit.playvideo.PlayMedia3Util (Media3/ExoPlayer cannot play under the JVM): keeps the bound view, owner and url, and tells the view when playing starts or stops.
package com.qianfanyun.base.wedgit.playvideo;

public class PlayMedia3Util {
    public static final PlayMedia3Util INSTANCE = new PlayMedia3Util();
    private ExoRenderView view;
    private String owner = "";
    public String url;
    public boolean loop;
    public boolean playing;

    public void bindRenderView(ExoRenderView view, ExoRenderView.ScaleType scaleType, boolean keep) {
        this.view = view;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void play(String url, boolean loop) {
        this.url = url;
        this.loop = loop;
        setPlaying(true);
    }

    public void resume() {
        if (url != null) setPlaying(true);
    }

    public float speed = 1f;

    public void pause() {
        setPlaying(false);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void release() {
        setPlaying(false);
        url = null;
        view = null;
        owner = "";
    }

    private void setPlaying(boolean value) {
        playing = value;
        if (view != null && view.renderListener != null) view.renderListener.onIsPlayingChanged(value);
    }
}
