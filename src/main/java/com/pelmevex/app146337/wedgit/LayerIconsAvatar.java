/*
 * Stacks a centre-cropped avatar that fills the frame with a row of badge icons pinned to its
 * bottom end corner. setAvatarWithBadges loads the avatar with circle cropping and rebuilds the
 * badge row on each call, one square icon per badge URL in list order.
 */
package com.pelmevex.app146337.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/** A user's avatar with the user's badges in a row over its bottom. */
public class LayerIconsAvatar extends FrameLayout {
    private final ImageView avatar;
    private final LinearLayout badgesRow;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey background shows behind the avatar until an image is drawn.
        avatar.setBackgroundColor(0xFFB0BEC5);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgesRow = new LinearLayout(context);
        addView(badgesRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setAvatarWithBadges(String avatarUrl, List<String> badges) {
        image.ImageLoader.INSTANCE.loadImage(avatar, avatarUrl, image.DisplayOptions.builder().circleCrop(true).build());
        // Clearing first makes repeated calls replace the badges rather than add to them; a null
        // list leaves the row empty while the avatar still loads.
        badgesRow.removeAllViews();
        if (badges == null) return;
        // Badges are 14dp square; on a density-2 screen that is 28 pixels.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (String badge : badges) {
            ImageView icon = new ImageView(getContext());
            image.ImageLoader.INSTANCE.load(icon, badge);
            badgesRow.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
    }
}
