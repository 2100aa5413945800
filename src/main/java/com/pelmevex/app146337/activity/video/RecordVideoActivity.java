/*
 * Full-screen camera screen: a short tap on the record area takes a photo, and in video mode a
 * hold records a video; either result is then previewed with choose and redo buttons.
 * RecordTouchListener, attached 700 ms after initView, schedules startRecording 300 ms after touch
 * down. On release it either captures a picture or stops recording and sends message 101 to the
 * handler, which sets recordState and shows the video preview. recordState (122 photo, 123 video)
 * decides what the choose and redo buttons act on, and isIdle gates exiting and publishing.
 * Choosing hands the result to PaiPublishActivity.
 */
package com.pelmevex.app146337.activity.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Pai.PaiPublishActivity;
import com.pelmevex.app146337.base.BaseActivity;
import com.pelmevex.app146337.util.DebugLog;
import com.pelmevex.app146337.util.PermissionUtil;
import com.pelmevex.app146337.video.MovieRecorderView;
import com.pelmevex.app146337.wedgit.listVideo.widget.TextureVideoView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.io.IOException;

public class RecordVideoActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout cameraLayout;
    private MovieRecorderView recorder;
    private RelativeLayout recordLayout;
    private CircleProgressBar progressBar;
    private View recordCenter;
    private RelativeLayout backLayout;
    private RelativeLayout bottomBackLayout;
    private RelativeLayout chooseLayout;
    private ImageView displayImage;
    private TextureVideoView videoView;
    private RelativeLayout bottomChooseLayout;
    private ImageView imvChoose;
    private ImageView imvRecordAgain;
    private TextView hintText;
    private RelativeLayout rootLayout;
    private boolean recordVideoMode = true;//录制模式（true为视频，false为图片）

    private int recordState = 0;//录制状态（122为拍照完成，123为拍视频完成）
    /**
     * Set false on touch down and true on release, cancel, reset or a finished recording;
     * exitRecord and startPublish act only while it is true.
     */
    private boolean isIdle = true;//当前是否空闲（默认为true）
    private ObjectAnimator progressAnimator;
    private ObjectAnimator scaleAnimator;
    /**
     * Updated from the recorder's progress callback and cleared to 0 by resetRecord.
     */
    private int recordedTime = 0;
    private int screenWidth;
    /**
     * Enabled in initOrientationListener and disabled in onDestroy.
     */
    private OrientationEventListener orientationListener;

    /**
     * Built with no looper argument, so it uses the looper of the thread creating the activity;
     * handleMessage and the runnables posted here run on the UI thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101://录制完成
                    DebugLog.log("结束录制");
                    // Marks a finished video so that imv_choose publishes the recorded file
                    // instead of a photo path.
                    recordState = 123;
                    recordLayout.setEnabled(false);
                    isIdle = true;
                    progressBar.setProgress(0);
                    if (progressAnimator != null) {
                        progressAnimator.cancel();
                        progressAnimator = null;
                    }
                    // The recorder's file path is read when the runnable runs, 300 ms after this
                    // message.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showVideoPreview(recorder.getRecordFile().getPath());
                        }
                    }, 300);
                    break;
            }
        }
    };
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setFullScreen();//全屏
        setContentView(R.layout.activity_record_video);
        recordVideoMode = getIntent().getBooleanExtra("is_record_video", true);//录制模式
        initView();
        initOrientationListener();
    }

    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Each reading is forwarded to the recorder and also used to rotate the
                // camera-switch layout.
                if (recorder != null) {
                    recorder.setMediaRecorderOrientation(orientation);
                    adjustRotation(orientation);
                }
            }
        };
        orientationListener.enable();
    }

    /**
     * Maps degrees to one of four sides and rotates cameraLayout only when the side changes.
     * Trace: orientation 100 gives targetSide 1 and targetRotate 270; with the current rotation 0,
     * originSide is 0, so setRotation(270) runs. ORIENTATION_UNKNOWN (-1) matches no range and
     * leaves the target at side 0, rotation 0.
     */
    private void adjustRotation(int orientation) {
        int originSide = 0, targetSide = 0, targetRotate = 0, rotateOffset = 0, originRotate;
        originRotate = (int) cameraLayout.getRotation();
        //确定目标方位
        if ((orientation <= 45 && orientation >= 0) || (orientation > 315 && orientation <= 360)) {
            targetSide = 0;
            targetRotate = 0;
        } else if (orientation > 45 && orientation <= 135) {
            targetSide = 1;
            targetRotate = 270;
        } else if (orientation > 135 && orientation <= 225) {
            targetSide = 2;
            targetRotate = 180;
        } else if (orientation > 225 && orientation <= 315) {
            targetSide = 3;
            targetRotate = 90;
        }
        //确定初始方位
        if (originRotate == 0) {
            originSide = 0;
        } else if (originRotate == 90) {
            originSide = 1;
        } else if (originRotate == 180) {
            originSide = 2;
        } else if (originRotate == 270) {
            originSide = 3;
        }
        //假如方位变化了则旋转
        if (originSide != targetSide) {
            //从当前旋转角度计算偏移
            rotateOffset = targetRotate - originRotate;
            cameraLayout.setRotation(targetRotate);
        }
        DebugLog.log("targetRotate====>" + rotateOffset + "   orientation===>" + orientation);
    }

    /**
     * 去除状态栏的全屏切换
     */
    protected void setFullScreen() {
        // API levels 11 and below fall through both branches and keep the default window.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From API 19, both the navigation and status bars are hidden in sticky immersive
            // mode, and the window is also flagged fullscreen.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public void initView() {
        // Clicks on rl_camera switch between cameras in onClick.
        findViewById(R.id.rl_camera).setOnClickListener(this);
        cameraLayout = (RelativeLayout) findViewById(R.id.rl_camera);
        recorder = (MovieRecorderView) findViewById(R.id.movieRecorderView);
        recordLayout = (RelativeLayout) findViewById(R.id.rl_record);
        progressBar = (CircleProgressBar) findViewById(R.id.circleProgressBar);
        recordCenter = findViewById(R.id.record_center);
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        bottomBackLayout = (RelativeLayout) findViewById(R.id.rl_bottom_back);
        chooseLayout = (RelativeLayout) findViewById(R.id.rl_choose);
        displayImage = (ImageView) findViewById(R.id.imv_display);
        videoView = (TextureVideoView) findViewById(R.id.video_view_display);
        bottomChooseLayout = (RelativeLayout) findViewById(R.id.rl_bottom_choose);
        imvChoose = (ImageView) findViewById(R.id.imv_choose);
        imvRecordAgain = (ImageView) findViewById(R.id.imv_record_again);
        hintText = (TextView) findViewById(R.id.tv_hint);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        backLayout.setOnClickListener(this);
        bottomBackLayout.setOnClickListener(this);
        try {
            content = getIntent().getStringExtra("content");
        } catch (Exception e) {
            content = "";
        }
        //获取屏幕尺寸
        screenWidth = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        //适配屏幕
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recorder.getLayoutParams();
        //全面屏适配
        if (16.0f / 9.0f > (float) PermissionUtil.getScreenHeight(this) / (float) PermissionUtil.getScreenWidth(this)) {
            layoutParams.height = (int) (PermissionUtil.getScreenWidth(this) / 9.0f * 16.0f);
        } else if (16.0f / 9.0f < (float) PermissionUtil.getScreenHeight(this) / (float) PermissionUtil.getScreenWidth(this)) {
            layoutParams.width = (int) (PermissionUtil.getScreenHeight(this) / 16.0f * 9.0f);
        }
        recorder.setLayoutParams(layoutParams);
        // Touches on the record area do nothing until this listener is attached 700 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                recordLayout.setOnTouchListener(new RecordTouchListener());
            }
        }, 700);
        // In video mode the hint stays for 3 s; in photo mode it is hidden at once.
        if (recordVideoMode) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hintText.setVisibility(View.GONE);
                }
            }, 3000);
        } else {
            hintText.setVisibility(View.GONE);
        }
        recorder.setOnRecordProgressListener(new MovieRecorderView.OnRecordProgressListener() {
            @Override
            public void onProgress(int maxTime, int currentTime) {
                // Only the latest time is kept; maxTime is not stored.
                recordedTime = currentTime;
                handler.sendEmptyMessage(100);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks on every resume. If either camera or audio permission is missing, it shows a
        // toast and finishes; no permission request is made here.
        checkPermissions();
    }

    private void checkPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "视频录制和录音没有授权", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Returns to the capture state. It deletes the current record file if one exists, restores the
     * capture controls and scale, stops the recorder, clears the progress, re-enables the record
     * area and reinitialises the camera. An IOException from initCamera is only printed.
     */
    private void resetRecord() {
        DebugLog.log("resetData");
        if (recorder.getRecordFile() != null) {
            recorder.getRecordFile().delete();
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
        }
        backLayout.setVisibility(View.VISIBLE);
        recordLayout.setVisibility(View.VISIBLE);
        bottomBackLayout.setVisibility(View.VISIBLE);
        recordCenter.setScaleX(1.0f);
        recordCenter.setScaleY(1.0f);
        recorder.stopRecord();
        isIdle = true;
        recordedTime = 0;
        cameraLayout.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        recordLayout.setEnabled(true);
        try {
            recorder.initCamera();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isIdle = true;
        recorder.stopRecord();
    }

    private long lastClickTime = 0;

    /**
     * 判断是否是快速点击
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD <= 1000;//1s
    }

    @Override
    public void onDestroy() {
        // Stops orientation callbacks before the activity is torn down, since they touch the
        // recorder and cameraLayout.
        orientationListener.disable();
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        setBarStatus(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_back:
                exitRecord();
                break;
            case R.id.rl_back:
                exitRecord();
                break;
            case R.id.rl_camera:
                recorder.switchCamera();
                break;
            case R.id.imv_choose://挑选
                // A finished video goes to startPublish; otherwise the photo path is added to the
                // application's selected-image list and the publish screen opens without the photo
                // picker.
                if (recordState == 123) {//视频录制完成
                    startPublish(recorder.getRecordFile().getPath());
                    return;
                }
                MyApplication.getmSeletedImg().add(recorder.getPhotoFilePath());
                Intent intent = new Intent(RecordVideoActivity.this, PaiPublishActivity.class);
                intent.putExtra("content", content);
                intent.putExtra("need_start_photo_select_activity", false);
                startActivity(intent);
                RecordVideoActivity.this.finish();
                break;
            case R.id.imv_record_again:
                // Deletes the photo (state 122) or the recorded video, then its parent directory;
                // File.delete removes a directory only when it is empty.
                if (recordState == 122) {
                    File file = new File(recorder.getPhotoFilePath());
                    if (file.exists()) {
                        File parentFile = file.getParentFile();
                        file.delete();
                        parentFile.delete();
                    }
                } else {
                    File file = recorder.getRecordFile();
                    if (file.exists()) {
                        File parentFile = file.getParentFile();
                        file.delete();
                        parentFile.delete();
                    }
                }
                // resetRecord runs at once. The preview views are hidden 400 ms later, and the
                // buttons return to translationX 0, undoing animateButtons.
                resetRecord();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (videoView.isPlaying()) {
                            videoView.stopPlayback();
                        }
                        videoView.setVisibility(View.GONE);
                        displayImage.setVisibility(View.GONE);
                        chooseLayout.setVisibility(View.GONE);
                        imvChoose.setTranslationX(0);
                        imvRecordAgain.setTranslationX(0);
                    }
                }, 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code startPublish uses; a 111 result is passed back up and this
        // screen finishes.
        if (requestCode == 110 && resultCode == 111) {
            setResult(111);
            finish();
        }
    }

    /**
     * 根据手机的分辨率把单位dp转成为px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Turns touches on the record area into focus, photo, recording and zoom actions, and receives
     * the captured photo.
     */
    class RecordTouchListener implements View.OnTouchListener, MovieRecorderView.OnPhotoCaptureListener {
        private float downY;
        private float lastY;
        private long downTime;
        private Runnable longPressRunnable;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Matches only when a second pointer goes down. The recorder focuses at that finger's
            // position, shifted by the record layout's position and, vertically, by screenWidth /
            // 1.43f.
            if (motionEvent.getAction() == MotionEvent.ACTION_POINTER_2_DOWN) {
                recorder.focusAt(motionEvent.getX(1) + recordLayout.getX(), motionEvent.getY(1) + screenWidth / 1.43f + recordLayout.getY());
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Recording is scheduled 300 ms after touch down and only in video mode; a release
                // before then cancels it.
                isIdle = false;
                downY = motionEvent.getY();
                lastY = downY;
                downTime = System.currentTimeMillis();
                longPressRunnable = new Runnable() {
                    @Override
                    public void run() {
                        startRecording();
                    }
                };
                if (recordVideoMode) {
                    handler.postDelayed(longPressRunnable, 300);
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // A release within 300 ms counts as a tap: it captures a picture at the real
                // display size (API 17+ includes system bars) and cancels the pending recording.
                // In photo mode, a release after 300 ms or more does nothing.
                if (System.currentTimeMillis() - downTime < 300) {//单击
                    DisplayMetrics metrics = new DisplayMetrics();
                    if (Build.VERSION.SDK_INT >= 17) {
                        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                    } else {
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    }
                    recorder.takePicture(metrics.widthPixels, metrics.heightPixels, this);
                    if (longPressRunnable != null) {
                        handler.removeCallbacks(longPressRunnable);
                    }
                } else if (recordVideoMode) {//长按
                    // Recorded time is the hold minus the 300 ms start delay. A 1900 ms hold gives
                    // 1600 > 1500, so recording stops and message 101 follows; a 1700 ms hold
                    // gives 1400, so a "too short" toast shows and resetRecord deletes the file.
                    if (System.currentTimeMillis() - downTime - 300 > 1500) {
                        recorder.stopRecord();
                        handler.sendEmptyMessage(101);
                    } else {
                        Toast.makeText(mContext, "时间太短", Toast.LENGTH_SHORT).show();
                        resetRecord();
                    }
                }
                downTime = 0;
                isIdle = true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // Zoom applies only once the finger is more than 50 px above the down point. Each
                // move adds 0.02 if it went up since the last event and subtracts 0.02 otherwise,
                // including when it did not move.
                if (downY - motionEvent.getY() > 50) {//往上渐变缩放
                    float zoom = (lastY - motionEvent.getY()) > 0 ? 0.02f : -0.02f;
                    recorder.setZoom(zoom);
                }
                lastY = motionEvent.getY();
            } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                DebugLog.log("action cancel resetdata");
                // A cancelled gesture discards any recording in progress.
                resetRecord();
            }
            // Returning true keeps this listener receiving the rest of the gesture.
            return true;
        }

        @Override
        public void onPhotoCaptured(final Bitmap bmp) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recordState = 122;
                    showPhotoPreview(bmp);
                    showPreviewControls();
                }
            });
        }
    }

    /**
     * Opens the publish screen only while idle, passing the path, the content and an orientation
     * of 2 when the preview is wider than tall (1 otherwise). The request code is 110. The screen
     * finishes whether or not the intent was sent.
     */
    private void startPublish(String path) {
        if (isIdle) {
            Intent intent = new Intent(this, PaiPublishActivity.class);
            intent.putExtra("origin_path", path);
            if (videoView.getWidth() > videoView.getHeight()) {
                intent.putExtra("orientation", 2);//横向
            } else {
                intent.putExtra("orientation", 1);//竖向
            }
            intent.putExtra("need_start_photo_select_activity", false);
            intent.putExtra("content", content);
            startActivityForResult(intent, 110);
        }
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through exitRecord, which acts only while idle, and then still reaches
        // super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitRecord();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitRecord() {
        if (isIdle) {
            // The recorder is released before finishing, and the screen slides out to the top.
            recorder.release();
            finish();
            overridePendingTransition(0, R.anim.slide_out_top);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any time this screen stops being visible it finishes, so it is never kept in the back
        // stack.
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void startRecording() {
        DebugLog.log("开始录制========>");
        cameraLayout.setVisibility(View.GONE);
        backLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);
        // The callback fires when the recorder ends on its own and routes through the same message
        // 101 as a manual stop.
        recorder.startRecord(new MovieRecorderView.OnRecordStartListener() {
            @Override
            public void onRecordFinish() {
                //录制结束
                handler.sendEmptyMessage(101);
            }
        });
        startScaleAnimation();
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        // Max and duration are both maxTime * 1000, so the progress value tracks elapsed
        // milliseconds. With a 15 s limit, progress runs from 0 to 15000 over 15000 ms, linearly.
        // The listener is added after start and still receives the following frames.
        progressBar.setMax(recorder.getRecordMaxTime() * 1000);
        progressAnimator = ObjectAnimator.ofFloat(progressBar, "progress", 0, recorder.getRecordMaxTime() * 1000).setDuration(recorder.getRecordMaxTime() * 1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                progressBar.setProgress((int) val);
            }
        });
    }

    private void startScaleAnimation() {
        // The 1.0 to 0.5 value over 600 ms reaches the view through the update listener, which
        // applies it to scaleX and scaleY.
        scaleAnimator = ObjectAnimator.ofFloat(recordCenter, "scale", 1.0f, 0.5f).setDuration(600);
        scaleAnimator.start();
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float val = (float) valueAnimator.getAnimatedValue();
                recordCenter.setScaleX(val);
                recordCenter.setScaleY(val);
            }
        });
    }

    private void showPhotoPreview(Bitmap bitmap) {
        chooseLayout.setVisibility(View.VISIBLE);
        displayImage.setVisibility(View.VISIBLE);
        // An empty listener makes the image clickable, so taps on the preview are consumed there.
        displayImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        displayImage.setImageBitmap(bitmap);
        showPreviewControls();
    }

    private void showVideoPreview(final String path) {
        chooseLayout.setVisibility(View.VISIBLE);
        // A fresh TextureVideoView replaces the old one at index 0, below chooseLayout's other
        // children, and the videoView field now points to it.
        chooseLayout.removeView(videoView);
        videoView = new TextureVideoView(mContext);
        chooseLayout.addView(videoView, 0);
        recordLayout.setVisibility(View.GONE);
        bottomBackLayout.setVisibility(View.GONE);
        showPreviewControls();
        //设置播放器的宽高
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        // The branch the recorder marks with 33 (commented as landscape) uses the full screen
        // width and a 16:9 height centred vertically; for example, screenWidth 1080 gives 607.
        if (recorder.getmCurrentOrientation() == 33) {//横向
            layoutParams.width = PermissionUtil.getScreenWidth(mContext);
            layoutParams.height = (int) (screenWidth * 9.0f / 16.0f);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            //全面屏适配
            if (16.0f / 9.0f > (float) PermissionUtil.getScreenHeight(this) / (float) PermissionUtil.getScreenWidth(this)) {
                layoutParams.height = (int) (PermissionUtil.getScreenWidth(this) / 9.0f * 16.0f);
            } else if (16.0f / 9.0f < (float) PermissionUtil.getScreenHeight(this) / (float) PermissionUtil.getScreenWidth(this)) {
                layoutParams.width = (int) (PermissionUtil.getScreenHeight(this) / 16.0f * 9.0f);
            }
        }
        videoView.setLayoutParams(layoutParams);
        videoView.setMediaPlayerCallback(new TextureVideoView.MediaPlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int duration) {

            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return false;
            }

            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int what, int extra) {

            }
        });
        // Playback of the path starts 500 ms after the view is added and sized.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setVideoPath(path);
                videoView.setVisibility(View.VISIBLE);
                videoView.start();
            }
        }, 500);
    }

    private void showPreviewControls() {
        animateButtons();
        // The choose and redo buttons receive clicks only from this point on.
        imvChoose.setOnClickListener(this);
        imvRecordAgain.setOnClickListener(this);
    }

    private void animateButtons() {
        // Each button slides a quarter of the screen width outward over 300 ms; on a 1080 px
        // screen, redo moves to -270 and choose to +270.
        float transitionX = PermissionUtil.getScreenWidth(this) / 4.0f;
        ObjectAnimator.ofFloat(imvRecordAgain, "translationX", 0, -transitionX).setDuration(300).start();
        ObjectAnimator.ofFloat(imvChoose, "translationX", 0, transitionX).setDuration(300).start();
    }
}
