// Stand-in for the maker's com.wangjing.utilslibrary.SettingsPageHelper: opens the system settings page of this app.
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsPageHelper {
    private final Activity activity;

    public SettingsPageHelper(Activity activity) {
        this.activity = activity;
    }

    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
