/*
 * Shows a profile's photos from the PHOTO_DETAIL extra in a three-column grid built in code. A tap
 * opens PhotoSeeAndSaveChatActivity at that position only when MASK_STATUS is 3. Before that, the
 * photos are copied into AttachesEntity items, one of the two item types that viewer reads from
 * photo_list.
 */
package com.pelmevex.app146337.activity.photo;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.fragment.adapter.HorizontalPhotoAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * All dating photos of a profile (extra PHOTO_DETAIL) in a grid; with MASK_STATUS 3 a tap opens the
 * photo viewer, otherwise the photos stay masked.
 */
public class MakeFriendPhotoActivity extends BaseActivity {
    public List<PhotoInfoEntity> photos = new ArrayList<>();
    public int maskStatus;

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        RecyclerView grid = new RecyclerView(this);
        setContentView(grid);
        Object extra = getIntent().getSerializableExtra("PHOTO_DETAIL");
        // An extra that is absent or is not a List leaves photos empty, which ends in the empty
        // view at the bottom of init.
        if (extra instanceof List) photos.addAll((List<PhotoInfoEntity>) extra);
        // Defaults to 0, so without the extra every tap is ignored.
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        HorizontalPhotoAdapter adapter = new HorizontalPhotoAdapter(this, photos);
        adapter.setOnItemClickListener(new HorizontalPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (maskStatus != 3) return;
                // Each photo becomes an AttachesEntity carrying both URLs, so the viewer can show
                // big_url and fall back to url when it is empty. The list keeps the grid's order,
                // so position points at the tapped photo.
                ArrayList<AttachesEntity> attaches = new ArrayList<>();
                for (PhotoInfoEntity photo : photos) {
                    AttachesEntity attach = new AttachesEntity();
                    attach.setUrl(photo.getUrl());
                    attach.setBig_url(photo.getBig_url());
                    attach.setWidth(photo.getWidth());
                    attach.setHeight(photo.getHeight());
                    attach.setVideo_url(photo.getVideo_url());
                    attaches.add(attach);
                }
                Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveChatActivity.class);
                intent.putExtra("photo_list", attaches);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        grid.setAdapter(adapter);
        if (photos.isEmpty()) mLoadingView.showEmpty(false, "暂无照片");
    }
}
