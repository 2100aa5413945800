package com.pelmevex.app146337.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.fragment.LoginFragment;
import com.pelmevex.app146337.fragment.LoginWxFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.ResourceConfigUtils;

/**
 * The login screen (router map "Login", every login gate). It shows the WeChat login page when the
 * site offers WeChat login and the password page was not asked for (extra "isPwd"), else the
 * password page; its extras (fill_account, username, canStPrivacy, ...) are the page's arguments.
 * A finished login closes it with RESULT_OK, back to the screen that opened it.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        if (savedInstanceState != null) return;
        Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Fragment page;
        if (!getIntent().getBooleanExtra("isPwd", false) && ResourceConfigUtils.getBoolean(R.string.has_weixin)) {
            page = LoginWxFragment.newInstance(args);
        } else {
            page = LoginFragment.newInstance(args);
        }
        loadRootFragment(R.id.fl_login, page);
    }

    /** Closes the screen (its pages call it after a login, or when they hand over to the SMS login). */
    public void finishActivity() {
        setResult(account.UserManager.getInstance().isLogin() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    /** Connects the chat (IM) account of the user who just logged in, unless it is connected already or force is set. */
    public static void getImAccount(boolean force, int uid) {
        if (force || im.ImConnector.INSTANCE.needConnect()) {
            im.ImConnector.INSTANCE.connect();
        }
    }

    /** The site's login style from the skin config ("1": the white style without background), null when none is set. */
    public static String getLoginStyle(android.content.Context context) {
        com.qianfanyun.skinlibrary.bean.config.Login login = com.qianfanyun.skinlibrary.ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null ? null : login.getStyle();
    }

    @Override
    public void setAppTheme() {
    }
}
