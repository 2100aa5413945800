package com.pelmevex.app146337.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import java.io.File;

import upload.FileUploadTask;
import upload.UploadTask;
import upload.UploadTaskManager;

/**
 * The files of one upload task of the draft box, each with how much of it is sent.
 */
public class UploadFileDetailActivity extends BaseActivity {

    /** Opens the upload details of task (found again by its id in UploadTaskManager's list). */
    public static void naveToActivity(Context context, UploadTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        intent.putExtra("taskId", task.getTaskId());
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_file_detail);
        LinearLayout files = findViewById(R.id.ll_files);
        for (UploadTask task : UploadTaskManager.getInstance().taskList) {
            if (!task.getTaskId().equals(getIntent().getStringExtra("taskId"))) continue;
            for (FileUploadTask upload : task.getFileUploadTasks()) {
                TextView row = new TextView(this);
                row.setText(new File(upload.file.getPath()).getName() + "  " + (int) (upload.getProgress() * 100) + "%");
                files.addView(row);
            }
        }
    }

    @Override
    public void setAppTheme() {
    }
}
