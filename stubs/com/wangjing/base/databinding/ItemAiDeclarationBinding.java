// Stand-in for the maker's com.wangjing.base.databinding.ItemAiDeclarationBinding (the view binding of one AI-declaration row; its layout is the app's item_ai_declaration).
package com.wangjing.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app146337.R;

public final class ItemAiDeclarationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvMark;

  private ItemAiDeclarationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull View line, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.line = line;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_declaration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Generated bindings throw when a required view is missing; here a layout lacking iv_select,
    // line or tv_mark just leaves that field null.
    return new ItemAiDeclarationBinding((LinearLayout) root, root.findViewById(R.id.iv_select),
        root.findViewById(R.id.line), root.findViewById(R.id.tv_mark));
  }
}
