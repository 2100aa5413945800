/*
 * Makes the profile album tab. newInstance stores the uid, the two privacy settings and the two
 * follow flags as int arguments. onCreateView builds the list in code, with no layout inflation,
 * and getScrollableView gives that same list to the scrolling container.
 */
package com.pelmevex.app146337.fragment.person;

import com.qianfanyun.skinlibrary.bean.config.Module;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.base.BaseScrollFragment;

/**
 * The profile's album tab, with the owner's privacy settings (who may see it, for how long) and the
 * viewer's follow relation to the owner; its grid is what the profile page scrolls.
 */
public class AlbumFragment extends BaseScrollFragment {
    public RecyclerView recyclerView;

    /**
     * The five values go into the Bundle under snake_case keys; anything reading them back must
     * use the same key strings.
     */
    public static AlbumFragment newInstance(int uid, int userListWho, int userListHowLong, int isFollow, int isBeFollowed) {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("user_list_who", userListWho);
        args.putInt("user_list_how_long", userListHowLong);
        args.putInt("is_follow", isFollow);
        args.putInt("is_be_followed", isBeFollowed);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field stays null until onCreateView runs, so getScrollableView returns null before
        // the view exists.
        recyclerView = new RecyclerView(inflater.getContext());
        // Three photos per grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        return recyclerView;
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void bindModule(Module module) {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
