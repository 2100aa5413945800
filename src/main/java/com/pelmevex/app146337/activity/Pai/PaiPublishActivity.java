package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseActivity;
import com.pelmevex.app146337.entity.PaiNetFileEntity;
import com.pelmevex.app146337.entity.pai.PaiPublishTask;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a pai (the paipublish and paipublishvideo links, the router map): opens with the text
 * it is sent ("content") and what was picked ("BEFORESELECTLIST"), recorded ("origin_path": a video)
 * or linked ("NETFILEDATA": images or a video on the web), one line a file. 发布 hands the post to a PaiPublishTask, which uploads
 * the picked files and sends it in the background (the draft box's 上传中 tab), and closes.
 */
public class PaiPublishActivity extends BaseActivity {
    public EditText contentView;
    public TextView filesView;
    private final PaiPublishPageData uploadData = new PaiPublishPageData();

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish);
        contentView = findViewById(R.id.et_pai_content);
        filesView = findViewById(R.id.tv_pai_files);
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        List<FileEntity> picked = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (picked != null) {
            uploadData.fileEntityList.addAll(picked);
        }
        String recorded = getIntent().getStringExtra("origin_path");
        if (recorded != null) {
            FileEntity video = new FileEntity();
            video.setPath(recorded);
            video.setType(2);
            uploadData.fileEntityList.add(video);
        }
        PaiNetFileEntity linked = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (linked != null) {
            if (linked.type == 2) {
                addLinked(linked.video, 2);
            } else if (linked.files != null) {
                for (String url : linked.files) {
                    addLinked(url, 0);
                }
            }
        }
        List<String> files = new ArrayList<>();
        for (FileEntity file : uploadData.fileEntityList) {
            files.add(file.getPath());
        }
        filesView.setText(TextUtils.join("\n", files));
        findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /** A file already on the web: it is sent by its address and not uploaded. */
    private void addLinked(String url, int type) {
        FileEntity file = new FileEntity();
        file.setPath(url);
        file.url = url;
        file.setType(type);
        file.setUploadState(2);
        uploadData.fileEntityList.add(file);
    }

    private void publish() {
        uploadData.content = contentView.getText().toString().trim();
        if (uploadData.content.isEmpty() && uploadData.fileEntityList.isEmpty()) {
            showToast("请输入内容或选择图片");
            return;
        }
        new PaiPublishTask("拍拍发布任务Id" + System.currentTimeMillis()).startPublish(uploadData);
        finish();
    }

    @Override
    public void setAppTheme() {
    }
}
