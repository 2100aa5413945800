/*
 * Lets the user type a topic name on a screen built in code, with no layout file. The name is
 * wrapped in an InfoFlowTopicEntity, handed to the listener that navToActivity stored, and the
 * screen closes. The listener travels in a static field, not in the Intent. So navToActivity has
 * to be what opens the screen; opened any other way, the topic is built but reaches no one.
 */
package com.pelmevex.app146337.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

/**
 * Picks the topic (#...#) a post joins: the first commit holds no topic list, so the topic is
 * typed; it goes back to the listener.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Static, so it outlives the caller and each navToActivity call replaces it. If a second
     * screen opens before the first returns, both results go to the newer listener, because the
     * field is read at tap time.
     */
    private static GetDataListener<InfoFlowTopicEntity> callBack;

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> listener) {
        callBack = listener;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(this);
        name.setHint("输入话题");
        root.addView(name);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a name made only of spaces counts as empty and the screen stays open
                // with a toast.
                String text = name.getText().toString().trim();
                if (text.isEmpty()) {
                    showToast("请输入话题");
                    return;
                }
                InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
                topic.setName(text);
                if (callBack != null) callBack.getData(topic);
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    @Override
    public void setAppTheme() {
    }
}
