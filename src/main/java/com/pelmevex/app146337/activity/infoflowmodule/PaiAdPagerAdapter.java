/*
 * Supplies the pages of the Pai ad carousel. Each item's image is loaded resized to 600 by 600 and
 * given a PaiAdItemClickListener. A close button is shown, and given a PaiAdCloseClickListener,
 * only when advert_show is above zero. The adapter holds the owning module adapter, the pager, the
 * indicator and the row position, so the close listener can call setupPager with the same
 * arguments or remove the module.
 */
package com.pelmevex.app146337.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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
public class PaiAdPagerAdapter extends AutoPagerAdapter<InfoFlowViewPagerAdEntity.Item> {

    /**
     * Owning module adapter; the listeners read its context, items and currentPosition.
     */
    public final InfoFlowViewpagerAdPaiAdapter paiAdapter;
    /**
     * Row position from bindViewHolder, handed back to setupPager on rebuild.
     */
    public final int position;
    public final AutoCircleIndicator indicator;
    public final AutoViewPager pager;


    public PaiAdPagerAdapter(InfoFlowViewpagerAdPaiAdapter paiAdapter, Context context, List<InfoFlowViewPagerAdEntity.Item> items, AutoViewPager pager, AutoCircleIndicator indicator, int position) {
        super(context, items);
        this.paiAdapter = paiAdapter;
        this.pager = pager;
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void bindImage(SimpleDraweeView imageView, int position, InfoFlowViewPagerAdEntity.Item item) {
        // The concatenation guarantees a non-null String even if getImage() returns null.
        String imageUrl = "" + item.getImage();

        ImageLoader.loadResized(imageView, UrlUtils.format(imageUrl), 600, 600);
        imageView.setOnClickListener(new PaiAdItemClickListener(this, item));
    }

    @Override
    public void bindAdvertClickable(ImageView view, InfoFlowViewPagerAdEntity.Item item) {
        // A value of zero or less hides the button and leaves no listener attached.
        if (item.getAdvert_show() > 0) {//广告可删
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new PaiAdCloseClickListener(this));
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
