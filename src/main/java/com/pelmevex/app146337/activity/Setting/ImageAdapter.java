/*
 * Binds each license image path to an ImageView through ImageLoader and gives the view a click
 * listener that carries the same path.
 */
package com.pelmevex.app146337.activity.Setting;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

import image.ImageLoader;

public class ImageAdapter extends BaseQuickAdapter<String, BaseView> {

    /**
     * Kept as the concrete activity type so ImageClickListener can read its imagePaths.
     */
    public final CredentialsImageActivity activity;

    public ImageAdapter(CredentialsImageActivity context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = context;
    }

    /**
     * Static accessor that hands the adapter's mContext to ImageClickListener for starting the
     * preview screen.
     */
    public static Context getContext(ImageAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, String item) {


        ImageView iv_image = (ImageView) helper.getView(R.id.iv_image);

        ImageLoader.INSTANCE.loadImage(iv_image, item);

        // A new listener is created on every bind, tied to the path of the row being bound.
        iv_image.setOnClickListener(new ImageClickListener(this,item));
    }
}
