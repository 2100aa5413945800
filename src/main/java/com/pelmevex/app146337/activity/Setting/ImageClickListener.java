/*
 * On a tap, builds a preview list from every path in the activity's imagePaths and opens the photo
 * viewer at the tapped image's position.
 */
package com.pelmevex.app146337.activity.Setting;

import android.view.View;

import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

public class ImageClickListener extends NoDoubleClickListener {

    private final ImageAdapter adapter;
    private final String imagePath;

    public ImageClickListener(ImageAdapter adapter, String path) {
        this.adapter = adapter;
        this.imagePath = path;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // indexOf returns the first match, so with paths [a, b, a] tapping the third row opens the
        // viewer at index 0.
        int index = adapter.activity.imagePaths.indexOf(imagePath);
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        // Every path becomes a preview entry so the viewer can page through the whole list, not
        // just the tapped image.
        for (int i = 0; i < adapter.activity.imagePaths.size(); i++) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.src = adapter.activity.imagePaths.get(i);

            photos.add(photo);
        }
        // An empty list never opens the viewer.
        if (photos.size() > 0) {

            PhotoSeeAndSaveChatActivity.navToActivity(ImageAdapter.getContext(adapter), photos, index,true);
        }
    }
}
