/*
 * Binds ForumPublishActivity's view fields from its layout with ButterKnife helpers. Clicks on
 * seven views are routed to activity.onClick through debouncing listeners. The constructor looks
 * up every view by id and throws if one is missing or has the wrong type. unbind later nulls the
 * activity's fields and detaches the seven listeners, and it may be called only once.
 */
package com.pelmevex.app146337.activity.Forum;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.DeclarationBarView;
import com.pelmevex.app146337.wedgit.MyScrollView;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RTextView;

public class ForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. unbind sets it to null, and that null also marks the binding
   * as already cleared.
   */
  public ForumPublishActivity target;

  /**
   * This and the next six fields keep the clickable views, so unbind can remove their listeners
   * after the activity's own fields are nulled. finishView and addImgTxtView have no activity
   * field at all.
   */
  public View publishTitleView;

  public View funSplashView;

  public View imgAtView;

  public View imvAiView;

  public View nimingView;

  public View finishView;

  public View addImgTxtView;

  @UiThread
  public ForumPublishActivity_ViewBinding(ForumPublishActivity activity) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The layout must already be set, or every required lookup throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForumPublishActivity_ViewBinding(final ForumPublishActivity activity, View source) {
    // Stored before any lookup. If a lookup throws, the constructor fails and no half-built
    // binding reaches the caller.
    target = activity;

    activity.toolbar =
        Utils.findRequiredViewAsType(
            source,
            R.id.publish_forum_toolbar,
            "field 'toolbar'",
            Toolbar.class);
    // The description string is used only in the exception message when the id is absent. It names
    // both the field and the click method tied to this view.
    View view =
        Utils.findRequiredView(
            source,
            R.id.publish_forum_title,
            "field 'publish_forum_title' and method 'onClick'");
    // castView checks that the view found above is a TextView, so the view is looked up once and
    // serves both the field and the listener.
    activity.publish_forum_title =
        Utils.castView(
            view,
            R.id.publish_forum_title,
            "field 'publish_forum_title'",
            TextView.class);
    publishTitleView = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until the main
    // thread has run once after the accepted click. Rapid double taps therefore reach onClick only
    // once. All seven views share activity.onClick, which has to tell them apart by v's id.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.linBottom =
        Utils.findRequiredViewAsType(
            source,
            R.id.lin_bottom,
            "field 'linBottom'",
            LinearLayout.class);
    activity.linFace =
        Utils.findRequiredViewAsType(
            source,
            R.id.lin_face,
            "field 'linFace'",
            LinearLayout.class);
    activity.edit_forumPublishTitle =
        Utils.findRequiredViewAsType(
            source,
            R.id.forum_publish_et_title,
            "field 'edit_forumPublishTitle'",
            EditText.class);
    activity.imgPhoto =
        Utils.findRequiredViewAsType(
            source,
            R.id.img_photo,
            "field 'imgPhoto'",
            ImageView.class);
    activity.imgFace =
        Utils.findRequiredViewAsType(
            source,
            R.id.img_face,
            "field 'imgFace'",
            ImageView.class);
    activity.emojiViewpager =
        Utils.findRequiredViewAsType(
            source,
            R.id.emoji_viewpager,
            "field 'emojiViewpager'",
            ChatExpressionView.class);
    activity.tv_forum_publish =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_forum_publish,
            "field 'tv_forum_publish'",
            TextView.class);
    activity.ll_sort =
        Utils.findRequiredViewAsType(
            source,
            R.id.ll_sort,
            "field 'll_sort'",
            LinearLayout.class);
    activity.rv_themes =
        Utils.findRequiredViewAsType(
            source,
            R.id.rv_themes,
            "field 'rv_themes'",
            RecyclerView.class);
    activity.ll_classify_info =
        Utils.findRequiredViewAsType(
            source,
            R.id.ll_classify_info,
            "field 'll_classify_info'",
            LinearLayout.class);
    activity.rv_add_content =
        Utils.findRequiredViewAsType(
            source,
            R.id.rv_add_content,
            "field 'rv_add_content'",
            CustomRecyclerView.class);
    activity.sv_root =
        Utils.findRequiredViewAsType(
            source,
            R.id.sv_root,
            "field 'sv_root'",
            MyScrollView.class);
    activity.tv_select_theme =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_select_theme,
            "field 'tv_select_theme'",
            TextView.class);
    activity.ll_select_theme =
        Utils.findRequiredViewAsType(
            source,
            R.id.ll_select_theme,
            "field 'll_select_theme'",
            LinearLayout.class);
    // v_divider and v_classify_divider are bound as plain View, so no type check is made for them.
    activity.v_divider =
        Utils.findRequiredView(
            source,
            R.id.v_divider,
            "field 'v_divider'");
    activity.v_classify_divider =
        Utils.findRequiredView(
            source,
            R.id.v_classify_divider,
            "field 'v_classify_divider'");
    // The local view is reused for each clickable lookup. Its value is copied into a binding field
    // before the next reuse, so the earlier view stays reachable for unbind.
    view =
        Utils.findRequiredView(
            source,
            R.id.iv_fun_splash,
            "field 'iv_fun_splash' and method 'onClick'");
    activity.iv_fun_splash =
        Utils.castView(
            view,
            R.id.iv_fun_splash,
            "field 'iv_fun_splash'",
            ImageView.class);
    funSplashView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view =
        Utils.findRequiredView(
            source,
            R.id.img_at,
            "field 'img_at' and method 'onClick'");
    activity.img_at =
        Utils.castView(
            view,
            R.id.img_at,
            "field 'img_at'",
            ImageView.class);
    imgAtView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // The id img_ai fills the field imvAi. The message text follows the field name, not the id.
    view =
        Utils.findRequiredView(
            source,
            R.id.img_ai,
            "field 'imvAi' and method 'onClick'");
    activity.imvAi =
        Utils.castView(
            view,
            R.id.img_ai,
            "field 'imvAi'",
            ImageView.class);
    imvAiView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.declarationBarView =
        Utils.findRequiredViewAsType(
            source,
            R.id.declarationBarView,
            "field 'declarationBarView'",
            DeclarationBarView.class);
    activity.sv_input_content =
        Utils.findRequiredViewAsType(
            source,
            R.id.sv_input_content,
            "field 'sv_input_content'",
            MyScrollView.class);
    activity.activity_publish =
        Utils.findRequiredViewAsType(
            source,
            R.id.activity_publish,
            "field 'activity_publish'",
            LinearLayout.class);
    activity.rl_tips =
        Utils.findRequiredViewAsType(
            source,
            R.id.rl_tips,
            "field 'rl_tips'",
            RelativeLayout.class);
    activity.tv_tips =
        Utils.findRequiredViewAsType(
            source,
            R.id.tv_tips,
            "field 'tv_tips'",
            TextView.class);
    activity.iv_arrow =
        Utils.findRequiredViewAsType(
            source,
            R.id.iv_arrow,
            "field 'iv_arrow'",
            ImageView.class);
    // tv_niming must be an RTextView; a plain TextView in the layout would make castView throw.
    view =
        Utils.findRequiredView(
            source,
            R.id.tv_niming,
            "field 'tv_niming' and method 'onClick'");
    activity.tv_niming =
        Utils.castView(
            view,
            R.id.tv_niming,
            "field 'tv_niming'",
            RTextView.class);
    nimingView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // rl_finish gets only a click listener and no activity field. The message therefore mentions
    // the method alone, and finishView is the only reference to the view.
    view =
        Utils.findRequiredView(
            source,
            R.id.rl_finish,
            "method 'onClick'");
    finishView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // ll_add_imgtxt is handled the same way as rl_finish: a listener without a field, tracked
    // through addImgTxtView.
    view =
        Utils.findRequiredView(
            source,
            R.id.ll_add_imgtxt,
            "method 'onClick'");
    addImgTxtView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first. A second call finds null and throws
    // IllegalStateException instead of nulling the fields twice.
    ForumPublishActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to its views. Any activity code that touches these fields
    // after unbind sees null.
    target.toolbar = null;
    target.publish_forum_title = null;
    target.linBottom = null;
    target.linFace = null;
    target.edit_forumPublishTitle = null;
    target.imgPhoto = null;
    target.imgFace = null;
    target.emojiViewpager = null;
    target.tv_forum_publish = null;
    target.ll_sort = null;
    target.rv_themes = null;
    target.ll_classify_info = null;
    target.rv_add_content = null;
    target.sv_root = null;
    target.tv_select_theme = null;
    target.ll_select_theme = null;
    target.v_divider = null;
    target.v_classify_divider = null;
    target.iv_fun_splash = null;
    target.img_at = null;
    target.imvAi = null;
    target.declarationBarView = null;
    target.sv_input_content = null;
    target.activity_publish = null;
    target.rl_tips = null;
    target.tv_tips = null;
    target.iv_arrow = null;
    target.tv_niming = null;

    // Listeners are cleared through this object's own fields, because the activity's fields were
    // just nulled. This releases the anonymous listeners, which hold a reference to the activity.
    publishTitleView.setOnClickListener(null);
    publishTitleView = null;
    funSplashView.setOnClickListener(null);
    funSplashView = null;
    imgAtView.setOnClickListener(null);
    imgAtView = null;
    imvAiView.setOnClickListener(null);
    imvAiView = null;
    nimingView.setOnClickListener(null);
    nimingView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    addImgTxtView.setOnClickListener(null);
    addImgTxtView = null;
  }
}
