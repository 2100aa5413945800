/*
 * Looks up the phone-registration screen's views in a root view and stores them in the activity's
 * fields. Taps on six of those views go to the activity's single onClick(View) through debounced
 * listeners. Each of the six views is also kept in a private field so unbind() can remove its
 * listener. unbind() then nulls every activity field the constructor filled. The constructor must
 * run after the layout is in place, and unbind() works only once.
 */
package com.pelmevex.app146337.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the views and click handlers of RegistIdentifyPhoneActivity's layout (activity_regist or
 * activity_regist_nobg), and releases them in unbind().
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as proof that it already ran.
   */
  private RegistIdentifyPhoneActivity target;

  /**
   * Kept only so unbind() can remove the listener. rl_finish has no activity field, so this is the
   * only reference to it.
   */
  private View rlFinishView;

  private View nextView;

  private View rlSelectCountryView;

  private View ivIsselectPrivacyRegisterView;

  private View tvPrivacyView;

  private View tvServiceView;

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set with
    // setContentView. Otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not an EditText. The message includes the quoted field description, so a layout that
    // drifts from the activity fails here instead of leaving a null field.
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    // Clickable views are found untyped first. The same View is then cast into the activity field
    // and also remembered for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
    target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    rlSelectCountryView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous accepted tap has
    // re-enabled clicks on the main thread. That gate is shared by every instance, so a fast
    // double tap on any two bound views produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same handler with the tapped view, so the activity has to
        // tell the views apart itself.
        target.onClick(v);
      }
    });
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    // The layout id et_national_phone fills the field mPhoneEditText. The id and the field name
    // differ, so renaming either one means editing this line.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    // The id iv_isselect_privacy_register fills the field iv_isselect_privacy.
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    ivIsselectPrivacyRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound for its click only; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Any subclass that overrides unbind() must call this version, or the activity keeps its views
   * and the listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistIdentifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above even if this call stops
    // partway.
    this.target = null;

    // Nulls the activity's view references so it no longer holds the view tree after unbinding.
    target.et_check = null;
    target.rl_select_country = null;
    target.tv_country_code = null;
    target.tv_country = null;
    target.rl_check = null;
    target.mPhoneEditText = null;
    target.rl_national_phone = null;
    target.imv_check = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.next = null;
    target.givBg = null;
    target.mWarningView = null;
    target.tv_tip = null;
    target.tv_des_privacy = null;
    target.tvPrivacy = null;
    target.tv_service = null;
    target.iv_isselect_privacy = null;

    // Each listener captures the activity through target. Detaching the listener, not only nulling
    // the stored view, is what lets the view drop that reference.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    rlSelectCountryView.setOnClickListener(null);
    rlSelectCountryView = null;
    ivIsselectPrivacyRegisterView.setOnClickListener(null);
    ivIsselectPrivacyRegisterView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
