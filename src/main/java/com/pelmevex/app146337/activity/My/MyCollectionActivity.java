/*
 * Shows the signed-in user's collections under two tabs. "All" shows MyCollectFragment and
 * "folder" shows CollectFolderFragment, and both are swapped into one container with
 * loadRootFragment. Each tab tap recolours both labels. A separate button opens a dialog to create
 * a new folder. A logged-out user is sent to LoginActivity, and this screen finishes before any
 * layout or binding is set up.
 */
package com.pelmevex.app146337.activity.My;

import account.UserManager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.activity.My.fragment.CollectFolderFragment;
import com.pelmevex.app146337.activity.My.fragment.MyCollectFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.collect.NewCollectorFolderDialog;

public class MyCollectionActivity extends BaseActivity {
    public static final String TAG = "MyCollectionActivity";

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.coll_title)
    TextView collTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_folder)
    TextView tvFolder;
    @BindView(R.id.tv_new_collect)
    TextView tvNewCollect;

    public MyCollectFragment collectFragment;
    public CollectFolderFragment folderFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // The return skips initView, so the views are never bound on this path.
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    private void initView() {
        setContentView(R.layout.activity_personal_collection);
        collectFragment = new MyCollectFragment();
        loadRootFragment(R.id.fragment_container, collectFragment);
        setSlideBack();
        // Binding must follow setContentView; the bound fields are null until this call and are
        // first used just below.
        ButterKnife.bind(this);
        collTitle.setText("我的收藏");
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(collTitle);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab is drawn in #ff4b8dff and the other tab in #222222.
                tvFolder.setTextColor(Color.parseColor("#222222"));
                tvAll.setTextColor(Color.parseColor("#ff4b8dff"));
                // Reloads the same MyCollectFragment instance that initView created.
                loadRootFragment(R.id.fragment_container, collectFragment);
            }
        });
        tvFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Created on the first tap only, then reused on later taps.
                if (folderFragment == null) {
                    folderFragment = new CollectFolderFragment();
                }
                tvAll.setTextColor(Color.parseColor("#222222"));
                tvFolder.setTextColor(Color.parseColor("#ff4b8dff"));
                loadRootFragment(R.id.fragment_container, folderFragment);
            }
        });
        tvNewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given the activity's mContext, read through the static accessor,
                // and null as its second argument.
                NewCollectorFolderDialog dialog = new NewCollectorFolderDialog(getActivityContext(MyCollectionActivity.this), null);
                dialog.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, with no other handling.
        finish();
    }

    public static Context getActivityContext(MyCollectionActivity myCollectionActivity) {
        return myCollectionActivity.mContext;
    }
}
