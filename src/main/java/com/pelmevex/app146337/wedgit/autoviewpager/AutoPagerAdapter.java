/*
 * A PagerAdapter that builds each carousel page in code: a centre-cropped SimpleDraweeView filling
 * the page, plus a 24dp close icon at the top end. Subclasses fill these through bindImage,
 * bindAdvertVisibility and bindAdvertClickable. With more than one item, getCount reports 1000
 * times the real count and every position is reduced modulo the real count, so the pager can be
 * swiped far in either direction. bindViewPager must run before setStartPosition, which needs the
 * stored pager to jump to the middle of that range.
 */
package com.pelmevex.app146337.wedgit.autoviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * The pages of a carousel: each item's picture with, at its top right, the close button of an ad
 * that may be closed. With more than one item the pages run round (getCount is large and a
 * position is taken modulo the real count).
 */
public abstract class AutoPagerAdapter<T> extends PagerAdapter {
    public final Context context;
    public final List<T> items;
    private AutoViewPager pager;

    public AutoPagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindImage(SimpleDraweeView imageView, int position, T item);

    public abstract void bindAdvertClickable(ImageView view, T item);

    public abstract void bindAdvertVisibility(ImageView viewAdClose, T item);

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getCount() {
        // Example: 5 items give 5000 positions. A single item gives 1, so it cannot be swiped, and
        // no items give 0.
        return getRealCount() > 1 ? getRealCount() * 1000 : getRealCount();
    }

    /**
     * The adapter argument is what the pager gets; the stored pager is what setStartPosition later
     * moves.
     */
    public void bindViewPager(AutoViewPager viewPager, AutoPagerAdapter<T> adapter) {
        pager = viewPager;
        viewPager.setAdapter(adapter);
    }

    /** Shows the page of real position start, in the middle of the round. */
    public void setStartPosition(int start) {
        // Before bindViewPager has run, or when there are no items, nothing happens.
        if (pager == null || getRealCount() == 0) return;
        // Example: 5 items and start 7 give a middle of 2500 plus 7 % 5 = 2, so item 2502 is
        // shown, whose real index is 2; about 2500 positions remain on each side. With one item
        // the middle is 0.
        int middle = getRealCount() > 1 ? getRealCount() * 500 : 0;
        // false makes this a jump without a smooth scroll across the many positions in between.
        pager.setCurrentItem(middle + start % getRealCount(), false);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With 5 items, position 2502 gives real index 2, the same item as positions 2 and 7.
        int real = position % getRealCount();
        T item = items.get(real);
        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setContentDescription("close");
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        page.addView(close, new FrameLayout.LayoutParams(size, size, android.view.Gravity.END | android.view.Gravity.TOP));
        // The image is bound with the real index, then the close icon's visibility and click
        // handling are set from the item.
        bindImage(imageView, real, item);
        bindAdvertVisibility(close, item);
        bindAdvertClickable(close, item);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own root view, so plain identity matches them.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping the old views, so changes to items show up.
        return POSITION_NONE;
    }
}
