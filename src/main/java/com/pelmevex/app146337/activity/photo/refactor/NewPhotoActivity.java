/*
 * Queries MediaStore for the phone's images and videos, newest first, and inflates one row per
 * file into a plain layout. The chosen list holds the picked files in tap order; each tap toggles
 * a file in or out, up to max_select_num. Both 完成 and back end in deliver, which closes the screen
 * and passes a copy to PictureSelector, an empty one for back.
 */
package com.pelmevex.app146337.activity.photo.refactor;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The picture selector's screen (PictureSelector.start opens it with its options as extras): lists the
 * phone's pictures and videos (video_only: videos alone), a tap picks or drops one, up to
 * max_select_num; 完成 hands the picked files back to the selector, back hands back none.
 */
public class NewPhotoActivity extends BaseActivity {

    private final List<FileEntity> chosen = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_photo);
        // Without the extra there is no practical cap.
        final int max = getIntent().getIntExtra("max_select_num", Integer.MAX_VALUE);
        final TextView finish = findViewById(R.id.tv_finish);
        finish.setOnClickListener(v -> deliver(chosen));
        ViewGroup list = findViewById(R.id.ll_photo_list);
        // The media types are sent as string selection arguments; video_only leaves just one, so
        // the selection uses =? instead of IN (?,?).
        String video = "" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        String[] types = getIntent().getBooleanExtra("video_only", false) ? new String[]{video}
                : new String[]{"" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, video};
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                MediaStore.Files.FileColumns.MEDIA_TYPE + (types.length == 1 ? "=?" : " IN (?,?)"), types,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            final FileEntity file = new FileEntity();
            // The indexes follow the columns array: 0 path, 1 MIME type, 2 size, 3 width, 4
            // height. Reordering that array breaks these reads.
            file.setPath(cursor.getString(0));
            // As NewForumPublish2Activity types a file: 0 a picture, 2 a video.
            file.setType(String.valueOf(cursor.getString(1)).contains("video") ? 2 : 0);
            file.setSize(cursor.getLong(2));
            file.setWidth(cursor.getInt(3));
            file.setHeight(cursor.getInt(4));
            View row = LayoutInflater.from(this).inflate(R.layout.item_new_photo, list, false);
            ImageLoader.INSTANCE.load((ImageView) row.findViewById(R.id.iv_photo), file.getPath());
            ((TextView) row.findViewById(R.id.tv_photo_name)).setText(new File(file.getPath()).getName());
            row.setOnClickListener(v -> {
                // When remove returns true the file was already picked, so the tap drops it.
                // Otherwise it is added unless the cap is reached; for example, with max 9 and 9
                // picked, a tenth tap only shows the toast.
                if (!chosen.remove(file)) {
                    if (chosen.size() >= max) {
                        Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    chosen.add(file);
                }
                // The row's selected state and the count on 完成 are both taken from the list after
                // each change.
                v.setSelected(chosen.contains(file));
                finish.setText("完成(" + chosen.size() + ")");
            });
            list.addView(row);
        }
        if (cursor != null) cursor.close();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. deliver finishes the screen and hands the selector an empty
        // list, so the caller gets no files.
        deliver(new ArrayList<>());
    }

    private void deliver(List<FileEntity> files) {
        finish();
        PictureSelector.getInstance().deliver(new ArrayList<>(files));
    }

    @Override
    public void setAppTheme() {
    }
}
