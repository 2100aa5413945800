/*
 * Shows a paged, searchable list from ZhiBuService where each row opens its direct link when
 * tapped, and paints the tab bar and root view from a module's bar colors. initViews wires the
 * adapter, the search, cancel and back controls, then issues the first request. refreshList,
 * onLoadMore and every search edit all go through requestList, which reads searchKeyword and the
 * recycler's current page. requestSeq is shared state: each request takes a new number, and its
 * callbacks act only while that number is still the latest, so a stale reply leaves the list and
 * loading view alone. The fromMainActivity argument from newInstance decides whether the back
 * control appears.
 */
package com.pelmevex.app146337.fragment.circle;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.ZhiBuEntity;
import com.pelmevex.app146337.entity.ZhiBuResponseEntity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.BaseView;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import image.ImageLoader;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.LogUtil;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;

import api.ZhiBuService;

import callback.HttpCallback;

import retrofit2.Call;

public class ZhiBuListFragment extends BaseHomeFragment {

    @BindView(R.id.mainTabBar)
    MainTabBar mainTabBar;
    @BindView(R.id.recyclerView)
    PullRefreshRecycleView recyclerView;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.edit_contacts_name)
    EditText editContactsName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;


    /**
     * Sent with every request; it stays an empty string until the user types, and cancel sets it
     * back to empty.
     */
    public String searchKeyword = "";

    /**
     * Counts issued requests; only callbacks holding the latest value may update the UI.
     */
    private int requestSeq = 0;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_list;
    }

    @Override
    public void initViews() {
        // requestList hard-codes the same 30 as its item count instead of reading it back from
        // here.
        recyclerView.setmPageSize(30);
        loadingView.showLoading(false);
        // Each row loads the cover and name and opens entity.direct through ChannelUtils on tap.
        recyclerView.bindAdapter(new BaseQuickAdapter<ZhiBuEntity, BaseView>(R.layout.item_zhibu) {
            @Override
            public void convert(@NonNull BaseView helper, ZhiBuEntity entity) {
                ImageLoader.INSTANCE.loadImage((ImageView) helper.getView(R.id.image), entity.cover);
                helper.setText(R.id.tv_name, entity.name);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelUtils.openUrl(mContext, entity.direct, false);
                    }
                });
            }
        }, (page, pageSize) -> onLoadMore(page, pageSize));
        rlSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the placeholder bar for the real input; no request runs until the text
                // changes.
                rlSearchBar.setVisibility(View.GONE);
                rlRealSearch.setVisibility(View.VISIBLE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets paging and refetches with no keyword; the text already typed in the field
                // is left as it is.
                searchKeyword = "";
                rlSearchBar.setVisibility(View.VISIBLE);
                rlRealSearch.setVisibility(View.GONE);
                recyclerView.resetPage();
                refreshList(ZhiBuListFragment.this);
            }
        });

        editContactsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke resets paging and fires a request. Example: typing "a" then "ab"
                // issues seq n and n+1; if the "a" reply arrives last, n no longer equals
                // requestSeq and it is ignored.
                searchKeyword = editable.toString();
                recyclerView.resetPage();
                refreshList(ZhiBuListFragment.this);
            }
        });

        // Runs after all listeners are set, while the loading view shown above is still up.
        requestList();

        // From the main activity the back control is hidden and its click does nothing; otherwise
        // the click finishes the host activity.
        boolean fromMainActivity = (boolean) getArguments().get("fromMainActivity");
        if (fromMainActivity) {
            rl_back.setVisibility(View.GONE);
        } else {
            rl_back.setVisibility(View.VISIBLE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromMainActivity) {
                    getActivity().finish();
                }
            }
        });
    }

    public final void requestList() {
        // Example: a refresh during a load-more raises requestSeq from 4 to 5, so the load-more
        // reply, still holding 4, returns early.
        final int seq = ++requestSeq;
        ApiClient.getInstance().create(ZhiBuService.class).getZhiBuList(searchKeyword, recyclerView.getmPage(), 30).enqueue(new HttpCallback<BaseEntity<ZhiBuResponseEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ZhiBuResponseEntity>> call, Throwable t, int tag) {
                if (seq != requestSeq) {
                    return;
                }
                loadingView.dismissLoadingView();
                // A failed first page shows the full failure state; later pages only mark the
                // load-more footer as failed.
                if (recyclerView.getmPage() == 1) {
                    loadingView.showFailed(0);
                } else {
                    recyclerView.loadMoreFailed();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ZhiBuResponseEntity> ret, int tag) {
                if (seq != requestSeq) {
                    return;
                }
                // Any other server return code only hides the loading view, leaving rows and
                // paging untouched.
                loadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ZhiBuResponseEntity> ret) {
                if (seq != requestSeq) {
                    return;
                }
                loadingView.dismissLoadingView();
                // Null data adds nothing; an empty first page clears the old rows.
                if (ret.getData() != null) {
                    recyclerView.addPageData(ret.getData().list);
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Both arguments are unused because requestList reads the page from the recycler.
     */
    public final void onLoadMore(int currentPage, int pageSize) {
        requestList();
    }

    /**
     * Stores the flag that initViews reads to set back-control visibility and behaviour.
     */
    public static ZhiBuListFragment newInstance(boolean fromMainActivity) {
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {

    }

    @Override
    public void bindModule(Module module) {
        // A null module falls back to the config entry of type "tribe"; if that is also missing,
        // nothing is styled.
        if (module == null) {
            module = ConfigProvider.getInstance(getActivity()).getModuleByType("tribe");
        }
        if (module == null) {
            return;
        }
        mainTabBar.bindModule(module);
        // 设置背景色
        String[] bar_color = module.getBar_color();
        // Empty entries are skipped, so ["#FF0000", "", "#00FF00"] yields two colors and a
        // left-to-right gradient; one color gives a solid fill and none falls back to the app's
        // main color.
        List<String> bgColors = new ArrayList<>();
        for (int i = 0; i < bar_color.length; i++) {
            if (!TextUtils.isEmpty(bar_color[i])) {
                bgColors.add(bar_color[i]);
            }
        }
        int colorLength = bgColors.size();
        int[] colorInts = new int[colorLength];
        for (int i = 0; i < bgColors.size(); i++) {
            String colorStr = bgColors.get(i);
            colorInts[i] = Color.parseColor(colorStr);
        }
        if (colorLength > 1) {
            // The same drawable instance is set on both views.
            GradientDrawable layerDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorInts);
            mainTabBar.setBackground(layerDrawable);
            rootView.setBackground(layerDrawable);
        } else if (colorLength == 1) {
            ColorDrawable drawable = new ColorDrawable(colorInts[0]);
            mainTabBar.setBackground(drawable);
            rootView.setBackground(drawable);
        } else {
            ColorDrawable mainBgColorDrawable = new ColorDrawable(ConfigHelper.getColorMainInt(mContext));
            mainTabBar.setBackground(mainBgColorDrawable);
            rootView.setBackground(mainBgColorDrawable);
        }
    }

    public void onEventMainThread(LoginEvent loginEvent) {
    }

    /**
     * Static entry used by the search and cancel listeners to rerun requestList on the given
     * fragment.
     */
    public static void refreshList(ZhiBuListFragment fragment) {
        fragment.requestList();
    }

    /**
     * Round-trips a fastjson JSONObject through its JSON text into the given class; an obj of any
     * other type fails the cast and returns null, and the result is an unchecked cast to T.
     */
    public static <T> T parseJson(Object obj, Class type) {
        try {
            return (T) JSON.parseObject(((JSONObject) obj).toJSONString(), type);
        } catch (ClassCastException ignored) {
            return null;
        }
    }

    @Override
    public void onUserInvisible() {
    }

    @Override
    public void lazyLoad() {
        // Only logs; loading has already started in initViews.
        LogUtil.d("dangzhibu=================onFirstUserVisible");
    }

    @Override
    public void refresh() {
    }
}
