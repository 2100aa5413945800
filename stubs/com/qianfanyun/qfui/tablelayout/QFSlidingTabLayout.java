// Stand-in for the maker's com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout: a row of tab titles bound to a ViewPager, with an indicator under the selected one.
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app146337.R;

/** One title per page of the pager's adapter; a tap selects that page, paging moves the selection. */
public class QFSlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private boolean bold;
    /** The titles' sizes in sp, selected and not (0: the default). */
    private float textSize;
    private float textUnselectSize;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    private final int[] indicatorMargin = new int[4];

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#4B8DFF"));
        indicatorHeight = 2 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabStyles();
            }
        });
        currentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? ContextCompat.getColor(getContext(), R.color.color_333333) : Color.parseColor("#999999"));
            tab.setTypeface(bold && selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float size = selected ? textSize : textUnselectSize;
            if (size > 0) tab.setTextSize(size);
        }
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** 1: the selected title is bold. */
    public void setTextBold(int textBold) {
        bold = textBold != 0;
        updateTabStyles();
    }

    public void setTextsize(float sp) {
        textSize = sp;
        updateTabStyles();
    }

    public void setTextUnselectSize(int sp) {
        textUnselectSize = sp;
        updateTabStyles();
    }

    public void setIndicatorStyle(int style) {
        indicatorStyle = style;
        invalidate();
    }

    public void setIndicatorCornerRadius(float radius) {
        indicatorCornerRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndicatorHeight(float height) {
        indicatorHeight = height * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setIndicatorWidthEqualTitle(boolean equal) {
        indicatorWidthEqualTitle = equal;
        invalidate();
    }

    public void setIndicatorWidthHalfTitle(boolean half) {
        indicatorWidthHalfTitle = half;
        invalidate();
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        float d = getResources().getDisplayMetrics().density;
        indicatorMargin[0] = (int) (left * d);
        indicatorMargin[1] = (int) (top * d);
        indicatorMargin[2] = (int) (right * d);
        indicatorMargin[3] = (int) (bottom * d);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeight <= 0) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        if (tab instanceof TextView && (indicatorWidthEqualTitle || indicatorWidthHalfTitle)) {
            float textWidth = ((TextView) tab).getPaint().measureText(((TextView) tab).getText().toString());
            if (indicatorWidthHalfTitle) textWidth /= 2;
            float center = (left + right) / 2;
            left = center - textWidth / 2;
            right = center + textWidth / 2;
        }
        float bottom = getHeight() - indicatorMargin[3];
        RectF rect = new RectF(left + indicatorMargin[0], bottom - indicatorHeight, right - indicatorMargin[2], bottom);
        canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, indicatorPaint);
    }
}
