package com.pelmevex.app146337.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import upload.UploadTask;

/**
 * Reached through the router map (QfRouterClass.UploadFileDetailActivity); its screen's work belongs to its area.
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
    }

    @Override
    public void setAppTheme() {
    }
}
