/*
 * Binds the widgets of the one-click login user-info screen to fields of the activity, and clears
 * them again. Each constructor looks up every view by resource id beneath a source view and stores
 * it on the target activity. unbind nulls those same fields and drops the target. It must follow a
 * successful bind, and a second call throws.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and cleared by unbind; a null value is how unbind detects that
   * bindings were already cleared.
   */
  public OneClickLoginUserInfoActivity target;

  @UiThread
  public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the window, for example via setContentView, before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
    this.target = target;

    target.backRl = Utils.f(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
    target.tvPhone = Utils.f(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
    target.mUsernameEditText = Utils.f(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
    target.icon_regist_male = Utils.f(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.f(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
    target.tv_female_label = Utils.f(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
    target.tv_male_label = Utils.f(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
    target.icon_regist_baomi = Utils.f(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_baomi_label = Utils.f(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
    target.btn_next = Utils.f(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
    // The divider is kept as a plain View, so no type is passed; the lookup fails with an
    // exception if the id is absent under source.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickLoginUserInfoActivity target = this.target;
    // A repeated unbind fails loudly instead of silently nulling an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor must also be nulled here, or its view stays referenced
    // after unbinding.
    target.backRl = null;
    target.tvPhone = null;
    target.mUsernameEditText = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.btn_next = null;
    target.v_username_divider = null;
  }
}
