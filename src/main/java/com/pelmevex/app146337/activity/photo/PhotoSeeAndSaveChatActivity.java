package com.pelmevex.app146337.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Pictures opened at one of them: a chat's (router map QfRouterClass.PhotoSeeAndSaveChatActivity,
 * or navToActivity from a chat row) and a profile's (PhotoSeeAndSaveActivity's callers, whose
 * photo_list holds AttachesEntity); a tap closes it.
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
        List<?> photos = (List<?>) getIntent().getSerializableExtra("photo_list");
        int position = getIntent().getIntExtra("position", 0);
        ImageView photo = findViewById(R.id.iv_photo);
        if (photos != null && position >= 0 && position < photos.size()) {
            Object item = photos.get(position);
            // A profile's photo shows its big picture when it has one.
            String src = item instanceof AttachesEntity ? (TextUtils.isEmpty(((AttachesEntity) item).getBig_url())
                    ? ((AttachesEntity) item).getUrl() : ((AttachesEntity) item).getBig_url()) : ((PhotoPreviewEntity) item).src;
            ImageLoader.INSTANCE.loadImage(photo, src);
        }
        photo.setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
