/*
 * All the work happens once in init(). The intent extras are copied into public fields, the avatar
 * view is filled from them, and the finish button is wired to finishAndGoToMain().
 */
package com.pelmevex.app146337.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

import image.ImageLoader;

/**
 * The last registration step, opened logged in: shows the new account's avatar (a third-party
 * avatar under "THIRD_AVATER", else the default of the chosen "regist_key_gender") and finishes the
 * registration.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    public int gender;
    public String thirdAvatar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        // If the extra is missing, the value defaults to 2, which selects the female default icon
        // below.
        gender = getIntent().getIntExtra("regist_key_gender", 2);
        thirdAvatar = getIntent().getStringExtra("THIRD_AVATER");
        ImageView avatar = (ImageView) findViewById(R.id.iv_regist_avatar);
        // A non-empty third-party avatar URL takes priority whatever the gender is. Null and empty
        // both fall through to the icon.
        if (!TextUtils.isEmpty(thirdAvatar)) {
            ImageLoader.INSTANCE.loadImage(avatar, thirdAvatar);
        } else {
            // 1 selects the male icon, 2 the female icon, and any other value (for example 0) the
            // third icon.
            avatar.setImageResource(gender == 1 ? R.mipmap.icon_new_regist_male_selected : gender == 2 ? R.mipmap.icon_new_regist_female_selected : R.mipmap.icon_new_regist_baomi_selected);
        }
        findViewById(R.id.btn_regist_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAndGoToMain();
            }
        });
    }

    /**
     * Empty override of the base class hook; this screen adds nothing here.
     */
    @Override
    public void setAppTheme() {
    }
}
