/*
 * Shows the signed-in user's profile: init wires the back button and a retry on the loading view,
 * then loadData asks loadUserInfo for user/user-info, and fill writes the answer into the binding.
 * loadUserInfo is static, so EditPersonInfoActivity makes the same request, with the same
 * loading-view handling, using its own fill.
 */
package com.pelmevex.app146337.activity.My;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app146337.databinding.ActivityPersonDetailBinding;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarLoader;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The signed-in user's own details (the router map's PersonDetailActivity; a person page's "details",
 * the server's 712 "complete your details"): avatar, name, gender, birthday, phone and signature as
 * user/user-info answers them.
 */
public class PersonDetailActivity extends BaseActivity {
    public ActivityPersonDetailBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlideBack();
        binding.rlFinish.setOnClickListener(v -> finish());
        mLoadingView.setOnFailedClickListener(v -> loadData());
        loadData();
    }

    public void loadData() {
        loadUserInfo(this, this::fill);
    }

    /** Asks user/user-info for the signed-in user behind the screen's loading view, and shows the answer. */
    public static void loadUserInfo(BaseActivity screen, GetDataListener<UserDataEntity> show) {
        // The loading view is shown first and dismissed only on success; a failure replaces it
        // with the failed state, whose click listener each caller sets to run its own loadData
        // again.
        screen.mLoadingView.showLoading(false);
        ApiClient.getInstance().create(UserService.class).getUserInfo().enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                screen.mLoadingView.dismissLoadingView();
                // A success with no data dismisses the loading view but calls nothing, so the
                // screen stays empty.
                if (response.getData() != null) {
                    show.getData(response.getData());
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                // Transport failures pass the HTTP status and server refusals pass the ret code,
                // both to the same failed view.
                screen.mLoadingView.showFailed(false, httpCode);
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                screen.mLoadingView.showFailed(false, ret);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    public void fill(UserDataEntity user) {
        AvatarLoader.load(binding.imgHead, user.getAvatar());
        binding.tvUsername.setText(user.getUsername());
        // Gender 1 shows 男, 2 shows 女 and any other value shows 保密; an empty or null birthday also
        // shows 保密.
        binding.tvGender.setText(user.getGender() == 1 ? "男" : user.getGender() == 2 ? "女" : "保密");
        binding.tvBirthday.setText(TextUtils.isEmpty(user.getBirthday()) ? "保密" : user.getBirthday());
        binding.tvPhoneNum.setText(user.getPhone());
        binding.tvSignature.setText(user.getSign());
    }

    @Override
    public void setAppTheme() {
    }
}
