package com.pelmevex.app146337.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Reached through the router map (QfRouterClass.PhotoSeeAndSaveChatActivity); its screen's work belongs to its area.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photos");
        int position = getIntent().getIntExtra("position", 0);
        if (photos != null && position >= 0 && position < photos.size()) {
            ImageLoader.INSTANCE.loadImage((ImageView) findViewById(R.id.iv_photo), photos.get(position).src);
        }
    }

    /** Shows the picture at position of photos (canSave: the picture may be saved). */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photos", new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }
}
