/*
 * Lays out up to nine remote images as Fresco drawee views inside a fixed-size box. setImagesData
 * trims the list to maxCount and takes the column count from calculateGridSize. It then adds or
 * removes child views at the end so they match the list, stores the list and requests layout.
 * onMeasure sizes the box from the measure spec, using maxWidth and maxHeight as caps. onLayout
 * then loads each URL into its child and places it with an arrangement chosen by the image count.
 * Child views come from the imageViews cache, so a view created for a position is reused for that
 * position later.
 */
package com.pelmevex.app146337.easemob.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app146337.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView extends ViewGroup {
    /**
     * Pixel caps used for AT_MOST specs, and the size used outright when the spec is UNSPECIFIED.
     */
    public int maxWidth = 200;
    public int maxHeight = 200;

    public int gridWidth;
    public int gridHeight;
    /**
     * Set by setImagesData before imageUrls, so whenever onLayout gets past its null check this is
     * at least 1 and the divisions there are safe.
     */
    public int columnCount;
    public int spacing;

    /**
     * Null until the first non-empty setImagesData, and onLayout draws nothing while it is null;
     * its size is the child count this view has added.
     */
    public List<String> imageUrls;
    /**
     * Cache of created views by position; it only grows, so views removed from the layout stay
     * here and are re-added when a later list is longer.
     */
    public List<SimpleDraweeView> imageViews = new ArrayList<>();

    /**
     * Lists longer than this are cut to their first maxCount entries; a value of zero or less
     * turns the cut off.
     */
    public int maxCount = 9;

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);

        // Reads the first attribute of the NineGridImageView styleable, in pixels; when it is
        // absent the spacing is 8 pixels, and the cast drops any fraction.
        spacing = (int) array.getDimension(0, 8);

        // Returns the TypedArray to the framework, so it must not be read after this.
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced below; setMeasuredDimension must be called before
        // onMeasure returns.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Example: a width spec of AT_MOST 300 gives min(200, 300) = 200, while EXACTLY 300 gives
        // 300.
        if (widthMode == MeasureSpec.EXACTLY) {
            gridWidth = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            gridWidth = Math.min(maxWidth, widthSize);
        } else {
            gridWidth = maxWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            gridHeight = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            gridHeight = Math.min(maxHeight, heightSize);
        } else {
            gridHeight = maxHeight;
        }

        // Children are never measured; onLayout gives each one explicit bounds instead.
        setMeasuredDimension(gridWidth, gridHeight);
    }

    // 返回 {行数, 列数}
    public static int[] calculateGridSize(int count) {
        int row;
        int column;
        // Examples: 2 gives 1 row of 2, 4 gives 2x2, 5 gives 2 rows of 3, and 7 gives 3 rows of 3
        // (7 / 3 = 2, plus 1 for the remainder); a count of 0 gives zero columns.
        if (count <= 2) {
            row = 1;
            column = count;
        } else if (count <= 4) {
            row = 2;
            column = 2;
        } else {
            row = count / 3 + (count % 3 == 0 ? 0 : 1);
            column = 3;
        }
        return new int[]{row, column};
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // There is nothing to lay out before the first non-empty setImagesData.
        if (imageUrls == null) return;
        int count = imageUrls.size();
        for (int i = 0; i < count; i++) {
            SimpleDraweeView iv = (SimpleDraweeView) getChildAt(i);
            // Each layout pass starts a load into the child that has the same index as the URL.
            ImageLoader.load(iv, Uri.parse(imageUrls.get(i)), 50);
            int left, top, right, bottom;
            // Cells are square: the width minus one spacing before, between and after the columns
            // is shared equally. Example: gridWidth 200, spacing 8 and 3 columns give (200 - 32) /
            // 3 = 56, and each row is 56 high.
            int columnWidth = (gridWidth - spacing * (columnCount + 1)) / columnCount;
            int rowHeight = columnWidth;

            int row = i / columnCount;
            int column = i % columnCount;

            // g2w and g2h mark where a cell ends just left of or above a centre gap one spacing
            // wide, and g3w and g3h mark where a cell starts just right of or below it; 200 and 8
            // give 96 and 104.
            int g2w = (gridWidth - spacing) / 2;
            int g2h = (gridHeight - spacing) / 2;
            int g3w = (gridWidth + spacing) / 2;
            int g3h = (gridHeight + spacing) / 2;

            // Centres one cell along the height, but the same value is also used as a horizontal
            // offset for the first image of 3 and of 7. Example: (200 - 56) / 2 = 72.
            int x1 = (gridHeight - columnWidth) / 2;

            // Plain row-major position taken from the row and column of i; it is used whole for 4
            // and 9 images, and its left and right are used for 2.
            left = spacing * (column + 1) + columnWidth * column;
            top = spacing * (row + 1) + rowHeight * row;
            right = left + columnWidth;
            bottom = top + rowHeight;

            // 按图片数量排列子视图
            switch (count) {
                // With one column, the cell is gridWidth minus two spacings; for 200 and 8 that is
                // 184, placed at the top-left.
                case 1:
                    iv.layout(spacing, spacing, columnWidth + spacing, rowHeight + spacing);
                    break;
                // Two cells side by side, centred vertically at x1. Example 200/8: the cells are
                // 88 wide, start at x 8 and 104, and start at y 56.
                case 2:
                    iv.layout(left, x1, right, x1 + columnWidth);
                    break;
                case 3:
                    // Three images use 2 columns. Example 200/8 with cells 88 wide: image 0 is at
                    // x 56, y 8, and images 1 and 2 are at x 8 and 104 from y 104 down.
                    if (i == 0) {
                        iv.layout(x1, top, x1 + columnWidth, bottom);
                    } else {
                        iv.layout(spacing * i + columnWidth * (i - 1), g3h, spacing * i + columnWidth * i, g3h + rowHeight);
                    }
                    break;
                case 4:
                    iv.layout(left, top, right, bottom);
                    break;
                // Five: two cells meet at the centre gap on the upper half, and three sit in a row
                // from g3h down. Example 200/8 with cells 56 wide: the top pair is at x 40 and
                // 104, y 40, and the bottom row is at x 8, 72 and 136, y 104.
                case 5:
                    if (i == 0) {
                        iv.layout(g2w - columnWidth, g2h - rowHeight, g2w, g2h);
                    } else if (i == 1) {
                        iv.layout(g3w, g2h - rowHeight, g3w + columnWidth, g2h);
                    } else {
                        iv.layout(spacing * (i - 1) + columnWidth * (i - 2), g3h, spacing * (i - 1) + columnWidth * (i - 1), g3h + rowHeight);
                    }
                    break;
                // Six: two rows of three; the upper row ends at g2h and the lower row starts at
                // g3h.
                case 6:
                    if (i < 3) {
                        iv.layout(spacing * (i + 1) + columnWidth * i, g2h - rowHeight, spacing * (i + 1) + columnWidth * (i + 1), g2h);
                    } else {
                        iv.layout(spacing * (i - 2) + columnWidth * (i - 3), g3h, spacing * (i - 2) + columnWidth * (i - 2), g3h + rowHeight);
                    }
                    break;
                // Seven: one cell at x1 on top, a full row below it at y spacing*2 + rowHeight (72
                // for 200/8), and a last row aligned to the bottom edge (y 136 to 192).
                case 7:
                    if (i == 0) {
                        iv.layout(x1, spacing, x1 + columnWidth, spacing + rowHeight);
                    } else if (i < 4) {
                        iv.layout(spacing * i + columnWidth * (i - 1), spacing * 2 + rowHeight, spacing * i + columnWidth * i, spacing * 2 + rowHeight * 2);
                    } else {
                        iv.layout(spacing * (i - 3) + columnWidth * (i - 4), gridHeight - spacing - rowHeight, spacing * (i - 3) + columnWidth * (i - 3), gridHeight - spacing);
                    }
                    break;
                // Eight: a pair meeting at the centre gap along the top edge, then two full rows
                // placed as for seven.
                case 8:
                    if (i == 0) {
                        iv.layout(g2w - columnWidth, spacing, g2w, spacing + rowHeight);
                    } else if (i == 1) {
                        iv.layout(g3w, spacing, g3w + columnWidth, spacing + rowHeight);
                    } else if (i < 5) {
                        iv.layout(spacing * (i - 1) + columnWidth * (i - 2), spacing * 2 + rowHeight, spacing * (i - 1) + columnWidth * (i - 1), spacing * 2 + rowHeight * 2);
                    } else {
                        iv.layout(spacing * (i - 4) + columnWidth * (i - 5), gridHeight - spacing - rowHeight, spacing * (i - 4) + columnWidth * (i - 4), gridHeight - spacing);
                    }
                    break;
                case 9:
                    iv.layout(left, top, right, bottom);
                    break;
            }
        }
    }


    /**
     * setImagesData requests positions in ascending order and never beyond the cache size, so each
     * new view lands at its own index.
     */
    public final SimpleDraweeView getImageView(int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        SimpleDraweeView iv = createImageView(getContext());
        imageViews.add(iv);
        return iv;
    }


    @NonNull
    public final SimpleDraweeView createImageView(Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(getResources());
        hierarchy.setFadeDuration(300);
        hierarchy.setPlaceholderImage(R.color.color_c3c3c3);
        hierarchy.setFailureImage(R.color.color_c3c3c3);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        imageView.setHierarchy(hierarchy.build());
        return imageView;
    }


    public void setImagesData(List imageInfo) {
        // A null or empty list only hides the view, leaving the children and imageUrls as they
        // were.
        if (imageInfo == null || imageInfo.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        if (maxCount > 0) {
            if (imageInfo.size() > maxCount) {
                // subList is a view backed by the caller's list, and it is this view that gets
                // stored in imageUrls below.
                imageInfo = imageInfo.subList(0, maxCount);
            }
        }

        int[] gridSize = calculateGridSize(imageInfo.size());
        // Only the column count is kept; onLayout derives each row from the index.
        columnCount = gridSize[1];

        // On the first call one child is added per image; later calls only add or remove at the
        // end, using the old list size as the current child count.
        if (imageUrls == null) {
            for (int i = 0; i < imageInfo.size(); i++) {
                SimpleDraweeView iv = getImageView(i);
                if (iv != null) {
                    addView(iv, generateDefaultLayoutParams());
                }
            }
        } else {
            int newShowCount = imageInfo.size();
            int oldShowCount = imageUrls.size();
            if (oldShowCount > newShowCount) {
                // Views past the new count leave the layout but stay in the imageViews cache.
                removeViews(newShowCount, oldShowCount - newShowCount);
            } else if (oldShowCount < newShowCount) {
                for (int i = oldShowCount; i < newShowCount; i++) {
                    SimpleDraweeView iv = getImageView(i);
                    if (iv != null) {
                        addView(iv, generateDefaultLayoutParams());
                    }
                }
            }
        }
        // Stored without copying, so later changes to the caller's list reach the next onLayout.
        imageUrls = imageInfo;
        // The layout pass that follows is where the images are loaded and placed.
        requestLayout();
    }
}
