// Stand-in for the maker's picture selector com.qianfanyun.base.business.photo.PictureSelector: files given to it (give) come back from start() at once; else start() opens the app's photo screen (QfRouterClass.NewPhotoActivity) with the options as extras and keeps the callback until the screen hands back the chosen files with deliver().
package com.qianfanyun.base.business.photo;

import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.utilslibrary.ActivityStackUtils;

import java.util.List;

public class PictureSelector {
    public interface ResultCallback {
        void onResult(List<FileEntity> result);
    }

    private static final PictureSelector instance = new PictureSelector();
    private Bundle options = new Bundle();
    private ResultCallback pending;

    /** A fresh set of options each time. */
    public static PictureSelector getInstance() {
        instance.options = new Bundle();
        return instance;
    }

    public PictureSelector setCameraMode(int mode) { options.putInt("camera_mode", mode); return this; }
    public PictureSelector setMaxSelectNum(int max) { options.putInt("max_select_num", max); return this; }
    public PictureSelector setVideoOnly(boolean videoOnly) { options.putBoolean("video_only", videoOnly); return this; }
    public PictureSelector setTextColor(int color) { options.putInt("text_color", color); return this; }
    public PictureSelector setThemeColor(int color) { options.putInt("theme_color", color); return this; }
    public PictureSelector setSelectStyle(int style) { options.putInt("select_style", style); return this; }
    public PictureSelector setShowTakePhoto(boolean show) { options.putBoolean("show_take_photo", show); return this; }
    public PictureSelector setHideAlbum(boolean hide) { options.putBoolean("hide_album", hide); return this; }
    public PictureSelector setPhotoFirst(boolean first) { options.putBoolean("photo_first", first); return this; }

    public Bundle getOptions() { return options; }

    private List<FileEntity> given;

    /** Files a run or a test hands to the picker: the next start() returns them at once, as if the user had picked them. */
    public static void give(List<FileEntity> files) {
        instance.given = files;
    }

    public void start(ResultCallback callback) {
        if (given != null) {
            List<FileEntity> files = given;
            given = null;
            callback.onResult(files);
            return;
        }
        pending = callback;
        Intent intent = router.QfRouter.getIntent(ActivityStackUtils.getContext(), QfRouterClass.NewPhotoActivity);
        if (intent == null) return;
        intent.putExtras(options);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityStackUtils.getContext().startActivity(intent);
    }

    /** The photo screen's answer: the files the user chose. */
    public void deliver(List<FileEntity> result) {
        ResultCallback callback = pending;
        pending = null;
        if (callback != null) callback.onResult(result);
    }
}
