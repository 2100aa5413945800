/*
 * Shows a group's avatar, name, description and QR code image, all taken from intent extras, and
 * lets the user save or share a picture of the QR card. Glide loads the QR image, and its listener
 * sets qrCodeLoaded, which both buttons check before they do anything. Saving renders qrCodeLayout
 * to a JPEG in SAVE_DIR and passes that path to SaveImageUtils. Sharing reuses savedImagePath when
 * it is already set; otherwise it first renders into TEMP_DIR, then opens an ACTION_SEND chooser.
 * finish() deletes TEMP_DIR, so shared copies do not outlive the screen.
 */
package com.pelmevex.app146337.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.util.NavigationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.AvatarLoader;
import com.qianfanyun.base.util.SaveImageUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;

import files.FileUtils2;

import storage.BitmapSaver;

import constants.PathConstants;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.tv_hello)
    TextView tvHello;
    /**
     * Filled from the extras "group_avatar", "group_name", "group_desc" and "qrcode_url" in init;
     * each is null when its extra is absent.
     */
    public String groupAvatarUrl;
    public String groupName;
    public String groupDesc;
    public ImageView qrCodeView;
    public String qrCodeUrl;
    public RelativeLayout qrCodeLayout;
    /**
     * Only onResourceReady sets this to true. It stays false on failure, so the buttons show the
     * loading snackbar rather than capturing the grey placeholder.
     */
    public boolean qrCodeLoaded = false;
    /**
     * Stays empty until a save or share succeeds. After that, share sends this file without
     * rendering again, so sharing after a save sends the SAVE_DIR copy.
     */
    public String savedImagePath = "";

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Back, the system back button and any other finish() call all come through here, so files
        // rendered for sharing are removed before the activity closes.
        FileUtils2.deleteFile(new File(PathConstants.TEMP_DIR));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0, 0);
        groupAvatarUrl = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    private void initView() {
        qrCodeView = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);
        // The avatar and the QR code are only loaded when their extras were supplied; otherwise
        // the views keep their layout defaults.
        if (groupAvatarUrl != null) {
            AvatarLoader.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatarUrl));
        }
        if (qrCodeUrl != null) {
            // A grey colour fills the view while loading and on error, and qrCodeLoaded is left
            // false in both cases.
            Glide.with(qrCodeView).load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false leaves Glide to apply the error drawable itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            qrCodeLoaded = true;
                            // Returning false lets Glide put the drawable into qrCodeView after
                            // the flag is set.
                            return false;
                        }
                    }).into(qrCodeView);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Renders the QR code card (with the greeting shown and the buttons hidden) to an image file.
     */
    public final String saveQrCode(String path) {
        // The greeting is shown and the buttons are hidden before capture so the image carries the
        // greeting and not the controls. Both are restored afterwards, and the given path is
        // returned unchanged.
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        Bitmap bitmap = qrCodeLayout.getDrawingCache();
        File file = new File(path);
        // Quality 100 is the highest JPEG quality.
        BitmapSaver.saveToFile(bitmap, file, 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    public void onBackPressed() {
        // Routed through finish() so the TEMP_DIR cleanup also runs on the system back press.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeLoaded) {
                    // The timestamp keeps the names distinct; a click at 1000 ms would write
                    // SAVE_DIR + "QR_CODE1000.jpg".
                    String path = PathConstants.SAVE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory must exist before saveQrCode writes into it.
                    FileUtils2.createDirectory(PathConstants.SAVE_DIR);
                    saveQrCode(path);
                    SaveImageUtils.saveImage(path, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(String path) {
                            // Takes the path reported by the callback, not the local one, so later
                            // shares use whatever file SaveImageUtils reports.
                            savedImagePath = path;
                            Snackbar.make(qrCodeLayout, "保存成功", 0).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The snackbar's action opens the saved file.
                                    NavigationUtils.openImageFile(mContext, path);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrCodeLoaded) {
                    // Renders only when no file exists yet; repeated shares reuse one image.
                    if (StringUtils.isEmpty(savedImagePath)) {
                        FileUtils2.createDirectory(PathConstants.TEMP_DIR);
                        // This file lands under TEMP_DIR, which finish() deletes.
                        String path = PathConstants.TEMP_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(path);
                        SaveImageUtils.saveImage(path, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(String path) {
                                savedImagePath = path;
                                Intent shareIntent = new Intent();
                                Uri uri = Uri.fromFile(new File(path));
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Wrapping the intent in a chooser lets the user pick the target
                                // app.
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        // Builds the same share intent as the callback above, but from the stored
                        // path.
                        Intent shareIntent = new Intent();
                        Uri uri = Uri.fromFile(new File(savedImagePath));
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the bitmap captured by saveQrCode, if any. qrCodeLayout is expected to be set,
        // since initView assigns it during init.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }
}
