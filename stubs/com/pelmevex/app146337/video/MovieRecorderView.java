// Stand-in for the camera recorder view com.pelmevex.app146337.video.MovieRecorderView (the device camera cannot run here): it "records" the video file and "takes" the photo file that a run or a test gives it with setSource.
package com.pelmevex.app146337.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelmevex.app146337.service.VideoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MovieRecorderView extends FrameLayout {
    public interface OnRecordProgressListener {
        void onProgress(int maxTime, int currentTime);
    }

    public interface OnRecordStartListener {
        void onRecordFinish();
    }

    public interface OnPhotoCaptureListener {
        void onPhotoCaptured(Bitmap bmp);
    }

    private static File sourceVideo;
    private static File sourcePhoto;
    private File recordFile;
    private String photoFilePath;
    private int orientation;

    /** What the camera sees: the video a recording gives, and the picture a shot gives. */
    public static void setSource(File video, File photo) {
        sourceVideo = video;
        sourcePhoto = photo;
    }

    public MovieRecorderView(Context context) {
        super(context);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initCamera() throws IOException {
    }

    public void switchCamera() {
    }

    public void focusAt(float x, float y) {
    }

    public void setZoom(float zoom) {
    }

    public void setMediaRecorderOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** 33: the phone is held sideways. */
    public int getmCurrentOrientation() {
        return (orientation > 45 && orientation <= 135) || (orientation > 225 && orientation <= 315) ? 33 : 0;
    }

    public void setOnRecordProgressListener(OnRecordProgressListener listener) {
    }

    public int getRecordMaxTime() {
        return 10;
    }

    public void startRecord(OnRecordStartListener listener) {
        recordFile = new File(VideoService.getFolder(getContext()), "VID_" + System.currentTimeMillis() + ".mp4");
        try {
            if (sourceVideo != null) {
                Files.copy(sourceVideo.toPath(), recordFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                recordFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecord() {
    }

    public void release() {
    }

    public File getRecordFile() {
        return recordFile;
    }

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    public void takePicture(int width, int height, OnPhotoCaptureListener listener) {
        Bitmap bitmap = sourcePhoto != null ? BitmapFactory.decodeFile(sourcePhoto.getPath()) : null;
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        }
        File folder = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis());
        folder.mkdirs();
        File photo = new File(folder, "IMG.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        photoFilePath = photo.getPath();
        listener.onPhotoCaptured(bitmap);
    }
}
