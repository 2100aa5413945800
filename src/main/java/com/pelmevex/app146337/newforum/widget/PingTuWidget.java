/*
 * setImageListData adds one centre-cropped ImageView per picture, in list order, and keeps the
 * collage size. onMeasure scales each picture's place by the view width over the collage width and
 * writes the result into that child's margins and size. It then measures the view at that width
 * and the scaled collage height. Child i is sized from infos entry i, so the children must stay in
 * the order set here.
 */
package com.pelmevex.app146337.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app146337.newforum.entity.SingleImageInfo;

import java.util.List;

import image.ImageLoader;

/** Draws a collage: each picture at its place, the collage scaled to this view's width. */
public class PingTuWidget extends FrameLayout {
    private List<SingleImageInfo> infos;
    private int collageWidth;
    private int collageHeight;

    public PingTuWidget(Context context) {
        super(context);
    }

    public PingTuWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageListData(List<SingleImageInfo> infos, int width, int height) {
        this.infos = infos;
        collageWidth = width;
        collageHeight = height;
        removeAllViews();
        for (SingleImageInfo info : infos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.INSTANCE.load(image, info.getPicPath());
            addView(image);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Before any data, or with a zero collage width that would divide by zero, the view takes
        // no height.
        if (infos == null || collageWidth == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // A 600-unit-wide collage in a 1080 px view gives scale 1.8, so a 300-unit cell at left
        // 300 becomes 540 px wide at margin 540.
        float scale = (float) width / collageWidth;
        for (int i = 0; i < getChildCount(); i++) {
            SingleImageInfo info = infos.get(i);
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.leftMargin = Math.round(info.left * scale);
            params.topMargin = Math.round(info.top * scale);
            params.width = Math.round(info.width * scale);
            params.height = Math.round(info.height * scale);
        }
        // Both specs are EXACTLY, so the view takes the scaled height whatever the parent offered:
        // a 600 by 900 collage at scale 1.8 is 1620 px tall.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.round(collageHeight * scale), MeasureSpec.EXACTLY));
    }
}
