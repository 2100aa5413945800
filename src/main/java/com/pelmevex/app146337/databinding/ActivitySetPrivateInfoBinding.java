/*
 * Holds typed references to the id-bearing views of the activity_set_private_info layout, so
 * callers can reach them without repeated lookups. Callers normally go through inflate, which
 * builds the view tree and hands its root to bind. bind searches for each required child by id and
 * passes them all to the constructor, or throws as soon as one is absent, so a returned binding
 * never has a null field. All fields are final and are set once in the constructor. The root
 * LinearLayout is stored twice: as rootView, which getRoot returns, and as layoutRoot.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.ToggleButton;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

/**
 * Immutable holder of one inflated screen; the ViewBinding interface only requires getRoot, and
 * the other fields are read directly by callers.
 */
public final class ActivitySetPrivateInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object that inflate added to a parent, if any, and the view
   * an activity or fragment would install as its content.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same instance as rootView, because bind passes the one root view, cast to
   * LinearLayout, for both constructor arguments.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final ImageView imvCheckExit;

  @NonNull
  public final ImageView imvCheckFriend;

  @NonNull
  public final ImageView imvCheckOpen;

  @NonNull
  public final ImageView imvCheckPrivate;

  /**
   * RLinearLayout, RRelativeLayout and RTextView come from the rlayout widget package rather than
   * android.widget, so code reading these fields gets those classes' extra API.
   */
  @NonNull
  public final RLinearLayout llBlackList;

  @NonNull
  public final RLinearLayout llFriend;

  @NonNull
  public final RLinearLayout llHomePage;

  @NonNull
  public final RLinearLayout llMeetblackList;

  /**
   * Unlike its ll siblings this is a plain android.widget.LinearLayout, so the cast in bind
   * accepts any LinearLayout here.
   */
  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final RLinearLayout llTimeRange;

  @NonNull
  public final RLinearLayout llVideoDownload;

  @NonNull
  public final TextView paiParticipateTitle;

  @NonNull
  public final RRelativeLayout rlFriendExit;

  @NonNull
  public final RRelativeLayout rlFriendOnly;

  @NonNull
  public final RRelativeLayout rlFriendOpen;

  @NonNull
  public final RRelativeLayout rlFriendPrivate;

  @NonNull
  public final RelativeLayout rlPrivateMsgTips;

  @NonNull
  public final RelativeLayout rlProtect;

  /**
   * Typed as the app's own ToggleButton from the wedgit package, not android.widget.ToggleButton;
   * the two are unrelated types for assignment.
   */
  @NonNull
  public final ToggleButton tbProtect;

  /**
   * The androidx appcompat Toolbar, which an activity could pass to setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RTextView tvAccountLogout;

  @NonNull
  public final RTextView tvAllUser;

  @NonNull
  public final RTextView tvAllowDown;

  @NonNull
  public final RTextView tvBlackList;

  @NonNull
  public final RTextView tvChatAll;

  @NonNull
  public final RTextView tvChatFollow;

  @NonNull
  public final RTextView tvChatFollowFans;

  @NonNull
  public final RTextView tvChatNone;

  @NonNull
  public final TextView tvDesFriendOnly;

  @NonNull
  public final TextView tvDesFriendOpen;

  @NonNull
  public final TextView tvDesFriendPrivate;

  @NonNull
  public final TextView tvDesMeetblackList;

  @NonNull
  public final RTextView tvFollow;

  @NonNull
  public final RTextView tvFollowFans;

  @NonNull
  public final RTextView tvForbidDown;

  @NonNull
  public final TextView tvFriendExit;

  @NonNull
  public final TextView tvFriendOnly;

  @NonNull
  public final TextView tvFriendOpen;

  @NonNull
  public final TextView tvFriendPrivate;

  @NonNull
  public final RTextView tvHalfYear;

  @NonNull
  public final RTextView tvLogin;

  @NonNull
  public final RTextView tvMeetblackList;

  @NonNull
  public final RTextView tvOneMonth;

  @NonNull
  public final TextView tvOpenVipForPrivateMsg;

  @NonNull
  public final TextView tvPrivateMsgTips;

  @NonNull
  public final RTextView tvSelf;

  @NonNull
  public final RTextView tvTenDay;

  @NonNull
  public final RTextView tvTimeAll;

  public ActivitySetPrivateInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout btnBack,
      @NonNull ImageView imvCheckExit, @NonNull ImageView imvCheckFriend,
      @NonNull ImageView imvCheckOpen, @NonNull ImageView imvCheckPrivate,
      @NonNull RLinearLayout llBlackList, @NonNull RLinearLayout llFriend,
      @NonNull RLinearLayout llHomePage, @NonNull RLinearLayout llMeetblackList,
      @NonNull LinearLayout llPrivate, @NonNull RLinearLayout llTimeRange,
      @NonNull RLinearLayout llVideoDownload, @NonNull TextView paiParticipateTitle,
      @NonNull RRelativeLayout rlFriendExit, @NonNull RRelativeLayout rlFriendOnly,
      @NonNull RRelativeLayout rlFriendOpen, @NonNull RRelativeLayout rlFriendPrivate,
      @NonNull RelativeLayout rlPrivateMsgTips, @NonNull RelativeLayout rlProtect,
      @NonNull ToggleButton tbProtect, @NonNull Toolbar toolbar,
      @NonNull RTextView tvAccountLogout, @NonNull RTextView tvAllUser,
      @NonNull RTextView tvAllowDown, @NonNull RTextView tvBlackList,
      @NonNull RTextView tvChatAll, @NonNull RTextView tvChatFollow,
      @NonNull RTextView tvChatFollowFans, @NonNull RTextView tvChatNone,
      @NonNull TextView tvDesFriendOnly, @NonNull TextView tvDesFriendOpen,
      @NonNull TextView tvDesFriendPrivate, @NonNull TextView tvDesMeetblackList,
      @NonNull RTextView tvFollow, @NonNull RTextView tvFollowFans,
      @NonNull RTextView tvForbidDown, @NonNull TextView tvFriendExit,
      @NonNull TextView tvFriendOnly, @NonNull TextView tvFriendOpen,
      @NonNull TextView tvFriendPrivate, @NonNull RTextView tvHalfYear,
      @NonNull RTextView tvLogin, @NonNull RTextView tvMeetblackList,
      @NonNull RTextView tvOneMonth, @NonNull TextView tvOpenVipForPrivateMsg,
      @NonNull TextView tvPrivateMsgTips, @NonNull RTextView tvSelf,
      @NonNull RTextView tvTenDay, @NonNull RTextView tvTimeAll) {
    // Plain assignments with no copying or wrapping; each field refers to the live view inside the
    // inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.btnBack = btnBack;
    this.imvCheckExit = imvCheckExit;
    this.imvCheckFriend = imvCheckFriend;
    this.imvCheckOpen = imvCheckOpen;
    this.imvCheckPrivate = imvCheckPrivate;
    this.llBlackList = llBlackList;
    this.llFriend = llFriend;
    this.llHomePage = llHomePage;
    this.llMeetblackList = llMeetblackList;
    this.llPrivate = llPrivate;
    this.llTimeRange = llTimeRange;
    this.llVideoDownload = llVideoDownload;
    this.paiParticipateTitle = paiParticipateTitle;
    this.rlFriendExit = rlFriendExit;
    this.rlFriendOnly = rlFriendOnly;
    this.rlFriendOpen = rlFriendOpen;
    this.rlFriendPrivate = rlFriendPrivate;
    this.rlPrivateMsgTips = rlPrivateMsgTips;
    this.rlProtect = rlProtect;
    this.tbProtect = tbProtect;
    this.toolbar = toolbar;
    this.tvAccountLogout = tvAccountLogout;
    this.tvAllUser = tvAllUser;
    this.tvAllowDown = tvAllowDown;
    this.tvBlackList = tvBlackList;
    this.tvChatAll = tvChatAll;
    this.tvChatFollow = tvChatFollow;
    this.tvChatFollowFans = tvChatFollowFans;
    this.tvChatNone = tvChatNone;
    this.tvDesFriendOnly = tvDesFriendOnly;
    this.tvDesFriendOpen = tvDesFriendOpen;
    this.tvDesFriendPrivate = tvDesFriendPrivate;
    this.tvDesMeetblackList = tvDesMeetblackList;
    this.tvFollow = tvFollow;
    this.tvFollowFans = tvFollowFans;
    this.tvForbidDown = tvForbidDown;
    this.tvFriendExit = tvFriendExit;
    this.tvFriendOnly = tvFriendOnly;
    this.tvFriendOpen = tvFriendOpen;
    this.tvFriendPrivate = tvFriendPrivate;
    this.tvHalfYear = tvHalfYear;
    this.tvLogin = tvLogin;
    this.tvMeetblackList = tvMeetblackList;
    this.tvOneMonth = tvOneMonth;
    this.tvOpenVipForPrivateMsg = tvOpenVipForPrivateMsg;
    this.tvPrivateMsgTips = tvPrivateMsgTips;
    this.tvSelf = tvSelf;
    this.tvTenDay = tvTenDay;
    this.tvTimeAll = tvTimeAll;
  }

  /**
   * Satisfies ViewBinding; narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for standalone use, such as an activity's content view; it has no parent to
   * resolve layout parameters against.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout attributes declared on the XML root,
    // so the root gets default parameters once it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that will add the view to a container should pass that container as parent, even with
   * attachToParent false, so the root's layout attributes are turned into proper LayoutParams.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return parent
    // rather than the new layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_set_private_info, parent, false);
    // A precondition: attachToParent true requires a non-null parent, or addView fails here. The
    // root is appended as the last child, keeping the LayoutParams that inflate derived from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root is already in
    // parent's children.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as a layout inflated elsewhere or
   * included from another layout. The root itself must be a LinearLayout, and this is checked only
   * at the final constructor call.
   */
  @NonNull
  public static ActivitySetPrivateInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block gives a single exit for every failure: each break skips the return and
    // lands on the error code after the block. The variable id still holds the identifier whose
    // lookup failed, because it is assigned before each search.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. A match of the wrong class is not caught here: the cast throws ClassCastException
      // instead of reaching the missing-view message.
      RelativeLayout btnBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Checks run in alphabetical order of id name. When several views are missing, only the
      // earliest in this order is reported. For example, with both tv_login and tv_self absent,
      // the error names tv_login, and tv_self goes unreported until that is resolved.
      id = R.id.imv_check_exit;
      ImageView imvCheckExit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCheckExit == null) {
        break missingId;
      }

      id = R.id.imv_check_friend;
      ImageView imvCheckFriend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCheckFriend == null) {
        break missingId;
      }

      id = R.id.imv_check_open;
      ImageView imvCheckOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCheckOpen == null) {
        break missingId;
      }

      id = R.id.imv_check_private;
      ImageView imvCheckPrivate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCheckPrivate == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      RLinearLayout llBlackList = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      RLinearLayout llFriend = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_home_page;
      RLinearLayout llHomePage = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHomePage == null) {
        break missingId;
      }

      id = R.id.ll_meetblack_list;
      RLinearLayout llMeetblackList = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMeetblackList == null) {
        break missingId;
      }

      // The cast accepts any LinearLayout subclass, so this lookup is looser than its
      // RLinearLayout siblings.
      id = R.id.ll_private;
      LinearLayout llPrivate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_time_range;
      RLinearLayout llTimeRange = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeRange == null) {
        break missingId;
      }

      id = R.id.ll_video_download;
      RLinearLayout llVideoDownload = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVideoDownload == null) {
        break missingId;
      }

      // This id's name does not follow the prefix pattern of the others, but it is required just
      // the same: its absence aborts the whole bind.
      id = R.id.pai_participate_title;
      TextView paiParticipateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paiParticipateTitle == null) {
        break missingId;
      }

      id = R.id.rl_friend_exit;
      RRelativeLayout rlFriendExit = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFriendExit == null) {
        break missingId;
      }

      id = R.id.rl_friend_only;
      RRelativeLayout rlFriendOnly = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOnly == null) {
        break missingId;
      }

      id = R.id.rl_friend_open;
      RRelativeLayout rlFriendOpen = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFriendOpen == null) {
        break missingId;
      }

      id = R.id.rl_friend_private;
      RRelativeLayout rlFriendPrivate = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFriendPrivate == null) {
        break missingId;
      }

      id = R.id.rl_private_msg_tips;
      RelativeLayout rlPrivateMsgTips = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.rl_protect;
      RelativeLayout rlProtect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProtect == null) {
        break missingId;
      }

      // The cast needs the app's ToggleButton class or a subclass; a framework ToggleButton under
      // this id would throw ClassCastException here rather than take the break path.
      id = R.id.tb_protect;
      ToggleButton tbProtect = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (tbProtect == null) {
        break missingId;
      }

      // Uses the generic id toolbar. If an included layout also declared that id, the search could
      // return whichever match it reaches first.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here on the lookups are for the tv text views. They follow the same pattern, and each
      // failure carries its own id to the error message.
      id = R.id.tv_account_logout;
      RTextView tvAccountLogout = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccountLogout == null) {
        break missingId;
      }

      id = R.id.tv_all_user;
      RTextView tvAllUser = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      id = R.id.tv_allow_down;
      RTextView tvAllowDown = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllowDown == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      RTextView tvBlackList = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_chat_all;
      RTextView tvChatAll = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatAll == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow;
      RTextView tvChatFollow = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollow == null) {
        break missingId;
      }

      id = R.id.tv_chat_follow_fans;
      RTextView tvChatFollowFans = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_chat_none;
      RTextView tvChatNone = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChatNone == null) {
        break missingId;
      }

      // The tv_des views are typed as plain TextView while most tv views are RTextView, so the
      // declared classes must match the layout for each id separately.
      id = R.id.tv_des_friend_only;
      TextView tvDesFriendOnly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_open;
      TextView tvDesFriendOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_des_friend_private;
      TextView tvDesFriendPrivate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_des_meetblack_list;
      TextView tvDesMeetblackList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RTextView tvFollow = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_fans;
      RTextView tvFollowFans = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowFans == null) {
        break missingId;
      }

      id = R.id.tv_forbid_down;
      RTextView tvForbidDown = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForbidDown == null) {
        break missingId;
      }

      id = R.id.tv_friend_exit;
      TextView tvFriendExit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendExit == null) {
        break missingId;
      }

      id = R.id.tv_friend_only;
      TextView tvFriendOnly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOnly == null) {
        break missingId;
      }

      id = R.id.tv_friend_open;
      TextView tvFriendOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendOpen == null) {
        break missingId;
      }

      id = R.id.tv_friend_private;
      TextView tvFriendPrivate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFriendPrivate == null) {
        break missingId;
      }

      id = R.id.tv_half_year;
      RTextView tvHalfYear = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHalfYear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      RTextView tvLogin = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_meetblack_list;
      RTextView tvMeetblackList = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeetblackList == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      RTextView tvOneMonth = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_for_private_msg;
      TextView tvOpenVipForPrivateMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipForPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_private_msg_tips;
      TextView tvPrivateMsgTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_self;
      RTextView tvSelf = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_ten_day;
      RTextView tvTenDay = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTenDay == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor only if every search above returned
      // a non-null view.
      id = R.id.tv_time_all;
      RTextView tvTimeAll = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAll == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the type
      // RTextView or TextView, so swapping two would still compile yet leave fields pointing at
      // the wrong views. The root is cast to LinearLayout twice, once for rootView and once for
      // layoutRoot.
      return new ActivitySetPrivateInfoBinding((LinearLayout) rootView, (LinearLayout) rootView,
          btnBack, imvCheckExit, imvCheckFriend, imvCheckOpen, imvCheckPrivate, llBlackList,
          llFriend, llHomePage, llMeetblackList, llPrivate, llTimeRange, llVideoDownload,
          paiParticipateTitle, rlFriendExit, rlFriendOnly, rlFriendOpen, rlFriendPrivate,
          rlPrivateMsgTips, rlProtect, tbProtect, toolbar, tvAccountLogout, tvAllUser, tvAllowDown,
          tvBlackList, tvChatAll, tvChatFollow, tvChatFollowFans, tvChatNone, tvDesFriendOnly,
          tvDesFriendOpen, tvDesFriendPrivate, tvDesMeetblackList, tvFollow, tvFollowFans,
          tvForbidDown, tvFriendExit, tvFriendOnly, tvFriendOpen, tvFriendPrivate, tvHalfYear,
          tvLogin, tvMeetblackList, tvOneMonth, tvOpenVipForPrivateMsg, tvPrivateMsgTips, tvSelf,
          tvTenDay, tvTimeAll);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry. For
    // instance, a missing tv_time_all ends the message with id/tv_time_all after the package name,
    // which shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly rather than returning null, so bind either yields a fully populated binding or
    // nothing. The string is built with concat, and the exception carries no cause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
