package com.pelmevex.app146337.fragment;

import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;

/** The home page: it sets up its own float entrance, and its share is the one columns fall back to. */
public abstract class HomeFragment extends BaseHomeFragment {
    public static ForumPlateShareEntity homeShareEntity;
}
