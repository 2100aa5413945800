/*
 * Binds the login screen's views to LoginFragment's fields by id and wires four of those views to
 * the fragment's single onClick. The constructor looks each view up in source, casts it to the
 * field's type and keeps the clickable ones. unbind nulls the fields and detaches those listeners.
 * The constructor runs once after the layout exists, and unbind may run at most once after it,
 * since a second call throws.
 */
package com.pelmevex.app146337.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ClearableEditText;
import com.pelmevex.app146337.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Fills each view field of LoginFragment from the given root view and routes the clicks of
 * its @OnClick ids to onClick; unbind clears them again.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks that the bindings are
   * gone.
   */
  private LoginFragment target;

  /**
   * The four views that get click listeners, kept only so that unbind can detach them; rl_finish
   * has no matching fragment field.
   */
  private View viewTvPrivacy;
  private View viewTvService;
  private View viewRlFinish;
  private View viewIvSelectPrivacyLogin;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted field name in the
    // message, instead of leaving the field null.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    // Each clickable view is found once and then cast, so the same view fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvSelectPrivacyLogin = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. Every handler calls the same
    // onClick with the tapped view, so onClick has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    // This view only gets the click handler; the fragment has no field for it.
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
    LoginFragment target = this.target;
    // Guards against a second unbind: target is nulled before anything else, so any repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be freed while the fragment object itself lives on.
    target.etUserName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.linearName = null;
    target.rlDrop = null;
    target.btnWeixin = null;
    target.btnQq = null;
    target.btnWeibo = null;
    target.tvForget = null;
    target.llInputPassword = null;
    target.llThird = null;
    target.warningView = null;
    target.givBg = null;
    target.rlThirdloginTip = null;
    target.imageDropdown = null;
    target.iv_privacy = null;
    target.tvDescPrivacy = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.tvSmsLogin = null;

    // Detaching the listeners drops the anonymous handlers' reference to the fragment.
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
    viewIvSelectPrivacyLogin.setOnClickListener(null);
    viewIvSelectPrivacyLogin = null;
  }
}
