// Stand-in for the maker's classified-info library home com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment (the library is not available): an empty tab.
package com.qianfan.classifyinfolib.fragments;

import com.qianfanyun.base.base.fragment.BaseHomeFragment;

public class ClassifyHomeFragment extends BaseHomeFragment {
}
