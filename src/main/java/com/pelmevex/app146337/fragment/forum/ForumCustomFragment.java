package com.pelmevex.app146337.fragment.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The community page that ForumCustomActivity hosts (its tab name, "top_tab_name"). Written from
 * its caller only: no file of the app shows more of it.
 */
public class ForumCustomFragment extends Fragment {
    public static ForumCustomFragment newInstance(Bundle args) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setPadding(0, 32, 0, 32);
        title.setTextSize(17);
        title.setText(getArguments() == null ? null : getArguments().getString("top_tab_name"));
        return title;
    }
}
