/*
 * Supplies the pages of the main feed's auto-scrolling ad carousel. Each item's image is loaded
 * resized to 600 by 600 and given a click listener. A close button is shown, and given a listener,
 * only when the item's advert_show is above zero. The adapter keeps the owning module adapter, the
 * pager, the indicator, the title view and the row position, so that AdCloseClickListener can call
 * setupPager again with the same arguments or remove the module.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app146337.wedgit.autoviewpager.AutoViewPager;
import com.facebook.drawee.view.SimpleDraweeView;

import common.image.loader.ImageLoader;
import com.toolkit.util.UrlUtils;

import java.util.List;

/**
 * 多图 viewpager
 */
public class AdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {

    /**
     * Owning module adapter whose items, context and currentPosition the click listeners read and
     * change.
     */
    public final InfoFlowViewpagerAdMainAdapter mainAdapter;
    /**
     * Row position given to setupPager; it is passed back unchanged when the carousel is rebuilt.
     */
    public final int position;
    public final AutoCircleIndicator indicator;
    public final AutoViewPager pager;
    public final TextView titleView;


    public AdPagerAdapter(InfoFlowViewpagerAdMainAdapter mainAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> items, AutoViewPager pager, AutoCircleIndicator indicator, TextView titleView, int position) {
        super(context, items);
        this.mainAdapter = mainAdapter;
        this.pager = pager;
        this.indicator = indicator;
        this.titleView = titleView;
        this.position = position;
    }

    @Override
    public void bindImage(SimpleDraweeView imageView, int position, InfoFlowViewPagerAdEntity.Item item) {
        // Concatenating with an empty string always yields a non-null String, even when getImage()
        // returns null.
        String imageUrl = "" + item.getImage();
        ImageLoader.loadResized(imageView, UrlUtils.format(imageUrl), 600, 600);
        // A new listener is bound on each bind, so a tap reports the item shown in this view at
        // that time.
        imageView.setOnClickListener(new AdItemClickListener(this, item));
    }

    @Override
    public void bindAdvertClickable(ImageView view, InfoFlowViewPagerAdEntity.Item item) {
        // A value of zero or less hides the button and attaches no listener.
        if (item.getAdvert_show() > 0) {//广告可删
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new AdCloseClickListener(this));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindAdvertVisibility(ImageView viewAdClose, InfoFlowViewPagerAdEntity.Item item) {
        if (item.getAdvert_show() > 0) {//广告可删
            viewAdClose.setVisibility(View.VISIBLE);
        } else {
            viewAdClose.setVisibility(View.GONE);
        }
    }
}
