/*
 * Shows rows for agreements, policies, credentials and information pages, and opens the matching
 * page when one is tapped. init sets the layout, then initViews looks up every row and registers
 * the activity itself as their click listener. All taps therefore land in onClick, which
 * dispatches on the view id. The credentials row is shown only when the shared settings hold at
 * least one license image. The other rows open the agreement helpers, the credential screen, or a
 * web view on a bundled asset or a host-relative page.
 */
package com.pelmevex.app146337.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.base.retrofit.HostManager;
import com.pelmevex.app146337.util.AgreementUtils;
import com.pelmevex.app146337.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import constants.PathConstants;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rlFinish;
    public Toolbar toolbar;
    public RelativeLayout explainXieyi;
    public RelativeLayout explainYinsi;
    public RelativeLayout explainCredentials;
    public RelativeLayout settingAppCollectInfo;
    public RelativeLayout settingPermissionDes;
    public RelativeLayout settingSdkCollectInfo;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_explain);
        initViews();
    }

    /**
     * Must run after setContentView, since findViewById searches the layout set there.
     */
    public final void initViews() {
        rlFinish = (RelativeLayout) findViewById(R.id.rl_finish);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        explainXieyi = (RelativeLayout) findViewById(R.id.explain_xieyi);
        explainYinsi = (RelativeLayout) findViewById(R.id.explain_yinsi);
        explainCredentials = (RelativeLayout) findViewById(R.id.explain_credentials);
        settingAppCollectInfo = (RelativeLayout) findViewById(R.id.setting_app_collect_info);
        settingPermissionDes = (RelativeLayout) findViewById(R.id.setting_permission_des);
        settingSdkCollectInfo = (RelativeLayout) findViewById(R.id.setting_sdk_collect_info);


        rlFinish.setOnClickListener(this);
        explainXieyi.setOnClickListener(this);
        explainYinsi.setOnClickListener(this);
        explainCredentials.setOnClickListener(this);
        settingAppCollectInfo.setOnClickListener(this);
        settingPermissionDes.setOnClickListener(this);
        settingSdkCollectInfo.setOnClickListener(this);
        // A null list and an empty list both hide the row; zero images give GONE.
        if (BaseSettingUtils.getInstance().getLicenseImages() != null && BaseSettingUtils.getInstance().getLicenseImages().size() > 0) {
            explainCredentials.setVisibility(View.VISIBLE);
        } else {
            explainCredentials.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The back row goes through onBackPressed rather than finish, so it follows the same
            // path as the system back key.
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AgreementUtils.openServiceAgreement(this);
                break;
            case R.id.explain_yinsi:
                AgreementUtils.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // This case and the two below make the same web view call and differ only in the
                // URL.
                SystemWebviewActivity.jump(this, "file:///android_asset/appprivacylist.html", "", false, false, true, 0, false, "");
                break;
            case R.id.setting_permission_des:
                // The asset file depends on PathConstants.siteId: 35 and 4880 each have their own
                // file, and every other id uses the default one.
                String appPermissionDesUrl = "file:///android_asset/apppermissiondes.html";
                if (PathConstants.siteId == 35) {
                    appPermissionDesUrl = "file:///android_asset/apppermissiondes_35.html";
                } else if (PathConstants.siteId == 4880) {
                    appPermissionDesUrl = "file:///android_asset/apppermissiondes_4880.html";
                }
                SystemWebviewActivity.jump(this, appPermissionDesUrl, "", false, false, true, 0, false, "");
                break;
            case R.id.setting_sdk_collect_info:
                // Unlike the two asset pages above, this page is loaded from the server host.
                SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0, false, "");
                break;
        }

    }
}
