/*
 * Builds a full-width drop-down whose content is a vertical white list of text rows, one per
 * filter option. Each row carries its filter type as a tag. A tap on a row first records that type
 * as selected and recolors every row, then passes the row's title and type to onSelect. The
 * constructor adds a single option, R.string.like_time with type 3. selectedType starts at 0,
 * which matches no row, so nothing is highlighted until a row is tapped or setSelectedType is
 * called. setMeetType only stores the value for callers.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app146337.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The drop-down that picks how a meet list is filtered: a tap on an option hands its title and
 * filter type to the callback. The selected option is shown highlighted.
 */
public class SelectPopupWindow extends PopupWindow {
    public final Context context;
    public final Function2<String, Integer, Unit> onSelect;
    public final LinearLayout options;
    public int selectedType;
    public int meetType;

    public SelectPopupWindow(Context context, Function2<String, Integer, Unit> onSelect) {
        super(context);
        this.context = context;
        this.onSelect = onSelect;
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        setContentView(options);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent background, outside-touchable and focusable settings together let a tap
        // outside the window or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        addOption(context.getString(R.string.like_time), 3);
    }

    private void addOption(final String title, final int type) {
        TextView row = new TextView(context);
        // Converts 12 dp to pixels for the row padding; at a density of 2.0 this gives 24 px on
        // each side.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setText(title);
        // The tag holds the type boxed as an Integer, and updateSelection compares it with the
        // selected type.
        row.setTag(type);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is set before onSelect runs, so the highlight has already moved
                // when the callback acts.
                setSelectedType(type);
                onSelect.invoke(title, type);
            }
        });
        options.addView(row);
        // Runs after each row is added, so a new row gets the right color at once.
        updateSelection();
    }

    public void setSelectedType(int type) {
        selectedType = type;
        updateSelection();
    }

    /** The meet list (type) the filter is applied to. */
    public void setMeetType(int meetType) {
        this.meetType = meetType;
    }

    private void updateSelection() {
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView row = (TextView) options.getChildAt(i);
            // equals compares the boxed values, so a row is highlighted only when its tag equals
            // selectedType; every other row gets the normal color.
            row.setTextColor(Integer.valueOf(selectedType).equals(row.getTag()) ? Color.parseColor("#4B8DFF") : Color.parseColor("#333333"));
        }
    }
}
