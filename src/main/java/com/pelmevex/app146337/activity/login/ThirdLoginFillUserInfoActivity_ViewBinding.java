/*
 * Binds ThirdLoginFillUserInfoActivity's username field, gender icons and labels, and terms row.
 * Taps on five views are forwarded to the activity's onClick(View). Unlike the registration
 * user-info binding, the gender icons and labels here are fields only, with no listener. Any
 * selection handling for them has to be attached by the activity. unbind() nulls every field,
 * detaches the five listeners through the private holders, and works only once.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Fills each view field of ThirdLoginFillUserInfoActivity from the given root view and routes the clicks of
 * its @OnClick ids to onClick; unbind clears them again.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null afterwards marks the bindings as released.
   */
  private ThirdLoginFillUserInfoActivity target;

  /**
   * Holders for the five views with listeners. rl_finish is reachable only through viewRlFinish,
   * because the activity has no field for it.
   */
  private View viewRlFinish;
  private View viewBtnNext;
  private View viewTvBindAccount;
  private View viewIvPrivacyUserinfo;
  private View viewTvService;

  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    // Searches the decor view, so setContentView must come first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a VariableStateButton throws IllegalStateException with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as ClearableEditText, so the cast fails if the layout puts a plain EditText at
    // et_username.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    // Gender icons and labels are looked up without listeners; taps on them do not reach onClick
    // through this binding.
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.v_username_divider = Utils.findRequiredViewAsType(source, R.id.v_username_divider, "field 'v_username_divider'", View.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_privacy_userinfo fills the field iv_isselect_privacy.
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvPrivacyUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llService is a field only; taps inside it reach onClick only through tv_service below.
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding with no activity field.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginFillUserInfoActivity target = this.target;
    // A repeat call throws because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 13 activity fields the constructor filled.
    target.btn_next = null;
    target.mUsernameEditText = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.icon_regist_baomi = null;
    target.v_username_divider = null;
    target.tv_male_label = null;
    target.tv_female_label = null;
    target.tv_baomi_label = null;
    target.tvBindAccount = null;
    target.iv_isselect_privacy = null;
    target.llService = null;
    target.tvService = null;

    // The listeners capture the activity, so they are removed from their views before the holders
    // are dropped.
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewIvPrivacyUserinfo.setOnClickListener(null);
    viewIvPrivacyUserinfo = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
