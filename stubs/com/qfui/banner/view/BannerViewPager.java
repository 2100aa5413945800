// Stand-in for the maker's com.qfui.banner.view.BannerViewPager (a paged banner that turns its pages by itself while looping).
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * setData inflates itemLayout for each item and lets the binder fill it; startLoop turns to the
 * next page every LOOP_MILLIS until stopLoop or the lifecycle's end.
 */
public class BannerViewPager extends FrameLayout {
    public static final long LOOP_MILLIS = 3000;

    /** Fills one page's view from its item. */
    public interface ItemBinder<T> {
        void bind(View view, T data, int position);
    }

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private NormalIndicator indicator;
    private boolean looping;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!looping || items.size() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            handler.postDelayed(this, LOOP_MILLIS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(position);
            }
        });
    }

    public <T> BannerViewPager setData(Lifecycle lifecycle, List<T> data, int itemLayout, ItemBinder<T> binder) {
        items.clear();
        if (data != null) items.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(itemLayout, container, false);
                binder.bind(view, (T) items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (lifecycle != null) {
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_PAUSE) handler.removeCallbacks(next);
                    else if (event == Lifecycle.Event.ON_RESUME && looping) {
                        handler.removeCallbacks(next);
                        handler.postDelayed(next, LOOP_MILLIS);
                    } else if (event == Lifecycle.Event.ON_DESTROY) stopLoop();
                }
            });
        }
        if (indicator != null) indicator.setCount(items.size());
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        indicator.setCount(items.size());
        indicator.setCurrent(pager.getCurrentItem());
        return this;
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void startLoop() {
        looping = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, LOOP_MILLIS);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(next);
    }

    public boolean isLooping() {
        return looping;
    }
}
