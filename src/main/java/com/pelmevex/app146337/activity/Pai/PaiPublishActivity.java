package com.pelmevex.app146337.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.BaseActivity;
import com.pelmevex.app146337.entity.PaiNetFileEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishing a pai (the paipublish and paipublishvideo links, the router map): opens with the text
 * it is sent ("content") and what was picked ("BEFORESELECTLIST") or linked ("NETFILEDATA": images
 * or a video on the web), one line a file.
 */
public class PaiPublishActivity extends BaseActivity {
    public EditText contentView;
    public TextView filesView;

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
        List<String> files = new ArrayList<>();
        List<FileEntity> picked = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
        if (picked != null) {
            for (FileEntity file : picked) {
                files.add(file.getPath());
            }
        }
        PaiNetFileEntity linked = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
        if (linked != null) {
            if (linked.type == 2) {
                files.add(linked.video);
            } else if (linked.files != null) {
                files.addAll(linked.files);
            }
        }
        filesView.setText(TextUtils.join("\n", files));
    }

    @Override
    public void setAppTheme() {
    }
}
