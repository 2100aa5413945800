package com.pelmevex.app146337.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * A chat's pictures, opened at one of them (router map QfRouterClass.PhotoSeeAndSaveChatActivity,
 * or navToActivity from a chat row); a tap closes it.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    /** Opens photos at position (canSave: the long-press save is offered). */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean canSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("can_save", canSave);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        @SuppressWarnings("unchecked")
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        int position = getIntent().getIntExtra("position", 0);
        ImageView photo = findViewById(R.id.iv_photo);
        if (photos != null && position >= 0 && position < photos.size()) {
            ImageLoader.INSTANCE.loadImage(photo, photos.get(position).src);
        }
        photo.setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
