/*
 * Lists the saved login accounts, lets a row be removed through a swipe menu, and restarts the
 * main tab screen when the account set has changed. init binds the views and registers the
 * activity on the application bus. loadAccounts then builds the adapter and layout manager, and
 * initView attaches them, so that order is required. Bus events refresh the whole list, one row,
 * or the current uid. Deleting the current account goes through logoutAccount; any other account
 * is removed from the database and the list directly.
 */
package com.pelmevex.app146337.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.AccountStateManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app146337.js.system.SystemCookieUtil;
import com.pelmevex.app146337.util.AccountUtils;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import database.DbManager;

import dialog.DialogUtils;

import event.AccountUpdateEvent;

import java.util.List;

import account.UserManager;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    public AccountManagerAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Adds the delete item only to the row at adapter position 1. It is 70dp wide (converted to
     * pixels), red with white text of size 16, and as tall as the row.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            if (position == 1) {
                int width = DensityUtil.dp2px(mContext, 70.0F);
                SwipeMenuItem swipeDeleteItem = new SwipeMenuItem(mContext)
                        .setBackgroundDrawable(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)))
                        .setText("删除").setTextColor(Color.WHITE).setTextSize(16)
                        .setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(swipeDeleteItem);
            }
        }
    };
    public ProgressDialog progressDialog;

    private void initView() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);

        // Created once here and reused by the start, failure and success callbacks of each logout
        // attempt.
        progressDialog = DialogUtils.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    private void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> users = AccountUtils.getLoginUsers();
        // If the signed-in uid has no saved login record, the current user data is saved when
        // present and the list is read again, so the signed-in account appears.
        UserLoginEntity userInfo = AccountUtils.getLoginUser(UserManager.getInstance().getUid());
        if (userInfo == null) {
            if (UserManager.getInstance().getUserData() != null) {
                AccountUtils.saveLoginUser(UserManager.getInstance().getUserData());
            }
            users = AccountUtils.getLoginUsers();

        }
        adapter.setData(users);
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0); //去除左右间距
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    @Override
    public void onBackPressed() {
        // The adapter reports whether the account changed; only then is the main tab screen
        // restarted, and this screen closes in either case.
        if (adapter != null && adapter.isAccountChanged()) {
            Intent intent = new Intent(mContext, MainTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("restart", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the bus stops reaching this activity once it is
        // destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Reloads the whole list from storage when user info changes.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> users = AccountUtils.getLoginUsers();
        adapter.setData(users);
    }

    /**
     * Redraws only the row at the position carried by the event.
     */
    public void onEventMainThread(AccountUpdateEvent event) {
        int position = event.getPosition();
        adapter.updateItem(position);
    }

    /**
     * Marks the logged-in uid as current in the adapter and tells AccountStateManager the account
     * changed.
     */
    public void onEventMainThread(LoginEvent event) {
        int uid = event.getUid();
        adapter.setCurrentUid(uid);
        AccountStateManager.getInstance().onAccountChanged();
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        // menuPosition 0 is the delete item, the only one added. The data index is one less than
        // the adapter position, so adapter position 1 is data entry 0. Swiping the current account
        // logs out; any other account is deleted from the database, removed from the list, and the
        // list is redrawn.
        if (menuPosition == 0) {
            int position = adapterPosition - 1;
            if (adapter.getCurrentPosition() == adapterPosition) {
                logoutAccount(position);
            } else {
                DbManager.getUserLoginDao().delete(adapter.getData().get(position));
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Logs out through AccountUtils callbacks. The progress dialog shows on start and hides on
     * failure or success. On success the user settings and cookies are cleared, the login record
     * at the given data index is deleted, and the main tab screen is restarted with the restart
     * flag.
     */
    public final void logoutAccount(int position) {


        AccountUtils.logout(new AccountUtils.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                BaseSettingUtils.getInstance().clearUserSettings();
                SystemCookieUtil.removeCookie();
                DbManager.getUserLoginDao().delete(adapter.getData().get(position));
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("restart", true);
                startActivity(intent);
            }
        });

    }

}
