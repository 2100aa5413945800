/*
 * Shows the body items of one hot entry as a nested list. Each row has a centre-cropped cover with
 * a fallback drawable and a title. A tap opens a post, a detail page or a link, chosen by the
 * item's type. There is a single view type, and the list from the constructor is read directly
 * with no methods that change it.
 */
package com.pelmevex.app146337.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.SystemPostActivity;
import com.pelmevex.app146337.activity.Pai.PaiDetailActivity;
import com.pelmevex.app146337.entity.home.HomeHotEntity;
import com.pelmevex.app146337.util.AgreementUtils;

import java.util.List;

import image.DisplayOptions;
import image.ImageLoader;

public class HomeHotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<HomeHotEntity.ItemsEntity.BodyEntity> items;


    public HomeHotListAdapter(Context context, List<HomeHotEntity.ItemsEntity.BodyEntity> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count is the size of the body list passed in; a null list would throw here.
        return items.size();
    }


    /**
     * Only this holder type is created, which is what lets onBindViewHolder cast without checking.
     */
    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_homehot_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItemViewHolder item = (ListItemViewHolder) holder;
        final HomeHotEntity.ItemsEntity.BodyEntity entity = items.get(position);

        // The same drawable covers both loading and failure, so a missing cover URL still shows a
        // picture.
        ImageLoader.INSTANCE.loadImage(item.image, entity.getCover(), DisplayOptions.Companion.builder()
                .placeholder(R.drawable.default_failure_image)
                .error(R.drawable.default_failure_image)
                .centerCrop()
                .build());

        // Concatenating with an empty string prints a null title as "null" instead of failing.
        item.title.setText(entity.getNew_title() + "");
        item.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens a post by tid, 2 a detail page by id and 3 the item URL. There is
                // no tag case as in the header, and other types are ignored.
                int type = entity.getType();
                switch (type) {
                    case 1: {//帖子跳转
                        Intent intent = new Intent(context, SystemPostActivity.class);
                        intent.putExtra("tid", entity.getDataid() + "");
                        context.startActivity(intent);
                        break;
                    }
                    case 2: {
                        Intent intent = new Intent(context, PaiDetailActivity.class);
                        intent.putExtra("id", entity.getDataid() + "");
                        context.startActivity(intent);
                        break;
                    }
                    case 3:
                        AgreementUtils.jumpToDirect(context,entity.getUrl(),null);
                        break;
                }
            }
        });
    }

    /**
     * The row's click target is the container, not the title or image alone.
     */
    public static class ListItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;
        public ConstraintLayout container;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_hotlist_title);
            image = itemView.findViewById(R.id.img_hotlist);
            container = itemView.findViewById(R.id.rel_body);

        }
    }
}
