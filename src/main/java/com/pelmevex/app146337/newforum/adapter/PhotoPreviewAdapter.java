/*
 * Each page is an ImageView created in instantiateItem, added to the container and returned as the
 * page's key. That is why isViewFromObject compares identity and destroyItem removes the same
 * view. A video attachment (type 2) that has a thumbnail loads the thumbnail; every other
 * attachment loads its url.
 */
package com.pelmevex.app146337.newforum.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app146337.newforum.activity.ImagePreviewAndPingTuActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

import image.ImageLoader;

/** The attachments one page each: a picture, or a video's cover picture. */
public class PhotoPreviewAdapter extends PagerAdapter {
    private final Activity activity;
    private final List<CommonAttachEntity> list;

    public PhotoPreviewAdapter(Activity activity, List<CommonAttachEntity> list, ImagePreviewAndPingTuActivity host) {
        this.activity = activity;
        this.list = list;
    }

    /** Stops a playing video when its page is left (no page plays one here). */
    public void stopPlayView() {
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so changes to the
        // list always show.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CommonAttachEntity attach = list.get(position);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.INSTANCE.load(image, attach.getType() == 2 && attach.getThumb_url() != null ? attach.getThumb_url() : attach.getUrl());
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
