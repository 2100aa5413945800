/*
 * Connects the registration user-info screen's views to RegistUserInfoActivity. The screen has
 * username, password and check-code inputs, gender choices, terms links and dividers. Each lookup
 * fills one activity field. Eleven views get debounced listeners that forward to the activity's
 * onClick(View). Each gender choice has an icon and a text label, and both are wired to the same
 * handler, so a tap on either arrives as its own view. The private view fields exist only so
 * unbind() can detach those listeners; unbind() then nulls every activity field and works only
 * once.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Fills each view field of RegistUserInfoActivity from the given root view and routes the clicks of
 * its @OnClick ids to onClick; unbind clears them again.
 */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value tells unbind() that the bindings
   * are already cleared.
   */
  private RegistUserInfoActivity target;

  /**
   * Each of these holds a view that was given a listener. Some of them, such as rl_finish, have no
   * activity field through which unbind() could reach them.
   */
  private View viewrlFinish;
  private View viewbtnNext;
  private View viewiconRegistFemale;
  private View viewiconRegistMale;
  private View viewtvMaleLabel;
  private View viewtvFemaleLabel;
  private View viewiconRegistBaomiUserinfo;
  private View viewtvBaomiLabelUserinfo;
  private View viewtvService;
  private View viewtvPrivacy;
  private View viewivSelectPrivacyRegister;

  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    // Uses the decor view, so call this only after setContentView. A view that is not yet in the
    // tree makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view is not a VariableStateButton,
    // IllegalStateException is thrown with the quoted description. The layout and the activity
    // must therefore change together.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    viewbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    // The layout id carries an _userinfo suffix that the field icon_regist_baomi lacks. The error
    // text names the field, so a failure points at the Java side.
    view = Utils.findRequiredView(source, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi' and method 'onClick'");
    target.icon_regist_baomi = Utils.castView(view, R.id.icon_regist_baomi_userinfo, "field 'icon_regist_baomi'", ImageView.class);
    viewiconRegistBaomiUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_regist_female, "field 'icon_regist_female' and method 'onClick'");
    target.icon_regist_female = Utils.castView(view, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    viewiconRegistFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The male and female icons are wired exactly like the baomi icon. All three gender icons
    // reach the same onClick.
    view = Utils.findRequiredView(source, R.id.icon_regist_male, "field 'icon_regist_male' and method 'onClick'");
    target.icon_regist_male = Utils.castView(view, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    viewiconRegistMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    // The id iv_select_privacy_register fills the field iv_isselect_privacy.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_select_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    viewivSelectPrivacyRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    // The ids password and username fill mPasswordEditText and mUsernameEditText. The field names
    // do not follow the ids.
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    // The text label for the baomi choice is also clickable. The activity gets either this label
    // or the icon for the same choice.
    view = Utils.findRequiredView(source, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label' and method 'onClick'");
    target.tv_baomi_label = Utils.castView(view, R.id.tv_baomi_label_userinfo, "field 'tv_baomi_label'", TextView.class);
    viewtvBaomiLabelUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_des_privacy_register fills tv_des_privacy. This text gets no listener.
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    // The female label forwards to onClick like the female icon, so the handler must treat both
    // ids as the same choice.
    view = Utils.findRequiredView(source, R.id.tv_female_label, "field 'tv_female_label' and method 'onClick'");
    target.tv_female_label = Utils.castView(view, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    viewtvFemaleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_male_label, "field 'tv_male_label' and method 'onClick'");
    target.tv_male_label = Utils.castView(view, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    viewtvMaleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
    target.tv_privacy = Utils.castView(view, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    viewtvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewtvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain findRequiredView with no cast, because these divider fields are typed View. Only their
    // presence is checked.
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    // Registered for its click only, with no activity field, so viewrlFinish is the only handle
    // for unbinding it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewrlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegistUserInfoActivity target = this.target;
    // A second call finds the target already nulled and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 activity fields that the constructor filled.
    target.btn_next = null;
    target.et_check = null;
    target.icon_regist_baomi = null;
    target.icon_regist_female = null;
    target.icon_regist_male = null;
    target.imv_check = null;
    target.iv_isselect_privacy = null;
    target.ll_tiaokuan = null;
    target.mPasswordEditText = null;
    target.mUsernameEditText = null;
    target.mWarningView = null;
    target.rl_check = null;
    target.tv_baomi_label = null;
    target.tv_des_privacy = null;
    target.tv_female_label = null;
    target.tv_male_label = null;
    target.tv_privacy = null;
    target.tv_service = null;
    target.v_check_divider = null;
    target.v_password_divider = null;
    target.v_username_divider = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the holder is dropped.
    viewrlFinish.setOnClickListener(null);
    viewrlFinish = null;
    viewbtnNext.setOnClickListener(null);
    viewbtnNext = null;
    viewiconRegistFemale.setOnClickListener(null);
    viewiconRegistFemale = null;
    viewiconRegistMale.setOnClickListener(null);
    viewiconRegistMale = null;
    viewtvMaleLabel.setOnClickListener(null);
    viewtvMaleLabel = null;
    viewtvFemaleLabel.setOnClickListener(null);
    viewtvFemaleLabel = null;
    viewiconRegistBaomiUserinfo.setOnClickListener(null);
    viewiconRegistBaomiUserinfo = null;
    viewtvBaomiLabelUserinfo.setOnClickListener(null);
    viewtvBaomiLabelUserinfo = null;
    viewtvService.setOnClickListener(null);
    viewtvService = null;
    viewtvPrivacy.setOnClickListener(null);
    viewtvPrivacy = null;
    viewivSelectPrivacyRegister.setOnClickListener(null);
    viewivSelectPrivacyRegister = null;
  }
}
