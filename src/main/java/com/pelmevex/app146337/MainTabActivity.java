/*
 * Builds the main screen's bottom bar from the config's module list, with one equal-width TextView
 * per module. Tapping a tab recolours the bar and shows the fragment that
 * HomeModuleFragmentFactory makes for that index. init builds the tabs and then acts on the
 * launching intent's extras; onNewIntent does the same for later intents, rebuilding the tabs
 * first when "restart" is set. currentTab holds the selected index, or -1 when none is selected.
 * onResume consumes a mini-program link stored in preferences under a one-shot flag.
 */
package com.pelmevex.app146337;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import java.util.List;

import prefs.PreferenceManager;

/**
 * The main screen: one bottom tab per module of the site config (ConfigProvider). Extras:
 * "pushMsg" (a link from a push, opened once), "account_removed" (the account was logged out
 * elsewhere), "restart" (a config update: the screen is built again from the new config),
 * "new_mode" (a night mode the user chose: applied), "should_login" (logged out: the login screen opens).
 */
public class MainTabActivity extends BaseActivity {
    public LinearLayout tabBar;
    /**
     * -1 means no tab is selected; buildTabs resets it to -1 before selecting the first tab.
     */
    public int currentTab = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        tabBar = findViewById(R.id.ll_bottom_tabs);
        buildTabs();
        handleExtras(getIntent());
    }

    /** A tab for each configured module, the first one selected. */
    public final void buildTabs() {
        // Old tabs are removed first so that a rebuild on "restart" does not double the bar.
        tabBar.removeAllViews();
        List<Module> modules = ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            // Each listener captures its own final copy of i, so for example the third tab calls
            // selectTab(2).
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(modules.get(i).getTab_name());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // A width of 0 with weight 1 splits the bar evenly; with four modules, each tab takes
            // a quarter of the width.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        currentTab = -1;
        // An empty module list leaves the bar empty and currentTab at -1.
        if (!modules.isEmpty()) selectTab(0);
    }

    public final void selectTab(int index) {
        currentTab = index;
        // Every child is recoloured, the chosen index in color_main and the rest grey; the cast
        // holds because buildTabs adds only TextViews.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(i == index ? getResources().getColor(R.color.color_main) : Color.GRAY);
        }
        BaseHomeFragment fragment = HomeModuleFragmentFactory.createFragment(this, index);
        // When the factory returns null, the tab is highlighted but the previous content stays in
        // place.
        if (fragment != null) {
            // commitAllowingStateLoss lets the switch run even after the activity's state was
            // saved, at the risk of that change being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_tab_content, fragment).commitAllowingStateLoss();
        }
    }

    /** A mini-program link that MiniProgramUrlHandler kept while the start screen was on top. */
    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManager prefs = PreferenceManager.getInstance();
        // The flag is cleared before the link is handled, so the link opens only once even if the
        // screen resumes again.
        if (prefs.getBoolean("gominiprogram", false)) {
            prefs.putBoolean("gominiprogram", false);
            ChannelUtils.handleUrl(this, prefs.getString("miniprogram", null), false, null, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent, so later reads see its extras.
        setIntent(intent);
        if (intent.getBooleanExtra("restart", false)) {
            // The tabs are rebuilt from the new config before the same intent's other extras are
            // handled.
            buildTabs();
        }
        handleExtras(intent);
    }

    private void handleExtras(Intent intent) {
        if (intent == null) return;
        if (intent.getBooleanExtra("account_removed", false)) {
            Toast.makeText(this, getString(R.string.account_removed), Toast.LENGTH_SHORT).show();
        }
        if (intent.hasExtra("new_mode")) {
            com.qianfanyun.base.util.DarkModeUtils.setNightMode(intent.getIntExtra("new_mode", -1));
            // Removing the consumed extra keeps the night mode from being applied again if this
            // intent is handled a second time.
            intent.removeExtra("new_mode");
        }
        if (intent.getBooleanExtra("should_login", false)) {
            intent.removeExtra("should_login");
            com.pelmevex.app146337.util.NavigationUtils.openLogin(this);
        }
        String pushMsg = intent.getStringExtra("pushMsg");
        // A missing or empty pushMsg is ignored.
        if (!TextUtils.isEmpty(pushMsg)) {
            intent.removeExtra("pushMsg");
            ChannelUtils.handleUrl(this, pushMsg, false, null, false);
        }
    }

    @Override
    public void setAppTheme() {
    }
}
