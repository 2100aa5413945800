// Stand-in for the maker's com.qianfanyun.base.pangolin.videoandarticle.VideoListener (the Pangolin content SDK's video page events as its pangolin module hands them on).
package com.qianfanyun.base.pangolin.videoandarticle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/** Each page event with the SDK's video info; a listener overrides the events it uses. */
public abstract class VideoListener {
    public void requestStart(Map<String, Object> videoInfo) {
    }

    public void requestSuccess(List<Map<String, Object>> videoInfo) {
    }

    public void requestFail(int errorCode, String message, @Nullable Map<String, Object> videoInfo) {
    }

    public void refreshFinish() {
    }

    public void reportResult(boolean isSuccess) {
    }

    public void reportResult(boolean isSuccess, Map<String, Object> videoInfo) {
    }

    public void likeClick(boolean isLike, Map<String, Object> videoInfo) {
    }

    public void authorNameClick(Map<String, Object> videoInfo) {
    }

    public void avatarClick(Map<String, Object> videoInfo) {
    }

    public void shareClick(Map<String, Object> videoInfo) {
    }

    public void commentClick(Map<String, Object> videoInfo) {
    }

    public void pageChange(int position) {
    }

    public void pageChange(int position, Map<String, Object> videoInfo) {
    }

    public void videoPlay(Map<String, Object> videoInfo) {
    }

    public void videoOver(Map<String, Object> videoInfo) {
    }

    public void videoContinue(Map<String, Object> videoInfo) {
    }

    public void videoPause(Map<String, Object> videoInfo) {
    }

    public void videoCompletion(Map<String, Object> videoInfo) {
    }

    public void gridItemClick(Map<String, Object> videoInfo) {
    }

    public void clientShow(@Nullable Map<String, Object> videoInfo) {
    }

    public void pageClose() {
    }
}
