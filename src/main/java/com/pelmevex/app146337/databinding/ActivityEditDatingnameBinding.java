/*
 * Inflates the dating nickname layout and keeps typed references to its back image, copy and save
 * texts, the name field and the list of names. The screen reads the EditText, handles the texts as
 * buttons and fills the RecyclerView; all of these come from bind, which either finds all five
 * children or throws naming the first one missing. The two inflate overloads differ only in how
 * the root is attached.
 */
package com.pelmevex.app146337.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app146337.R;

/**
 * Holds typed references to the views of activity_edit_datingname (the dating nickname: back, save, the name field, copy and the suggested names).
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  /**
   * Layout root, handed back by getRoot; bind's cast requires a LinearLayout here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Declared as TextView, not Button, so the layout may use a plain TextView as the copy control;
   * setOnClickListener works on either.
   */
  @NonNull
  public final TextView copyButton;

  @NonNull
  public final RecyclerView nicknameRecycler;

  /**
   * The only editable field; callers read the typed name through getText on this EditText.
   */
  @NonNull
  public final EditText nicknameText;

  /**
   * Also a TextView; a layout element of another type with this id would make the assignment in
   * bind throw a ClassCastException.
   */
  @NonNull
  public final TextView saveButton;

  public ActivityEditDatingnameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull TextView copyButton,
      @NonNull RecyclerView nicknameRecycler,
      @NonNull EditText nicknameText,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.nicknameRecycler = nicknameRecycler;
    this.nicknameText = nicknameText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDatingnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; addView then attaches only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDatingnameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_button, copy_button, nickname_recycler, nickname_text, save_button, and the
    // first null ends the block with that id recorded.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // If both the list and the text field are missing, only nickname_recycler is reported, since
      // it is checked first.
      id = R.id.nickname_recycler;
      RecyclerView nicknameRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRecycler == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      EditText nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded; the root cast comes after the child checks.
      return new ActivityEditDatingnameBinding((LinearLayout) rootView, backButton, copyButton, nicknameRecycler, nicknameText, saveButton);
    }
    // Produces a message such as "Missing required view with ID: …:id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
