package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app146337.databinding.ActivityEditPersonInfoBinding;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * The dating profile editor, opened with "type" (2: after a rejected review or an incomplete
 * profile, 3: from a person page): shows the signed-in user's avatar, name, gender, birthday and
 * signature as user/user-info answers them.
 */
public class EditPersonInfoActivity extends BaseActivity {
    public int type;
    public ActivityEditPersonInfoBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", 0);
        setSlideBack();
        binding.rlFinish.setOnClickListener(v -> finish());
        mLoadingView.setOnFailedClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        PersonDetailActivity.loadUserInfo(this, this::fill);
    }

    public void fill(UserDataEntity user) {
        AvatarLoader.load(binding.imgHead, user.getAvatar());
        binding.tvName.setText(user.getNickname() != null ? user.getNickname() : user.getUsername());
        binding.tvGender.setText(user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "保密");
        binding.tvBirthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "保密" : user.getBirthday());
        binding.tvSignature.setText(user.getSign());
    }

    @Override
    public void setAppTheme() {
    }
}
