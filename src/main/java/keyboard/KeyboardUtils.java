/*
 * Keyboard show and hide calls, plus a per-activity layout listener that works out the keyboard
 * height from the window's visible frame. The static LISTENERS map keeps at most one listener per
 * activity: adding one replaces the old one. The map holds the activity until
 * removeSoftInputListener is called for it.
 */
package keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows and hides the soft keyboard, and tells a screen when the keyboard opens or closes (its height, 0 when closed).
 */
public class KeyboardUtils {
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new HashMap<>();

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Focuses view and opens the soft keyboard for it. */
    public static void showSoftInput(View view) {
        // Focus is requested first so the keyboard opens for this view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        KeyboardHelper.hideKeyboard(activity);
    }

    public static void addSoftInputListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height it reported; it
        // starts at 0, so a keyboard still closed at the first layout is not reported.
        final int[] last = {0};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                // Root height minus the visible bottom: a 2400 px root with a visible bottom of
                // 1500 gives 900, reported as the height, while a 120 px bar becomes 0.
                int height = content.getRootView().getHeight() - visible.bottom;
                // Below 200 px the difference is the navigation bar, not a keyboard.
                if (height < 200) height = 0;
                // Only changes are reported, so repeated layout passes at the same height do not
                // call the listener again.
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        // Drops any earlier listener for this activity first, so a second call does not leave two
        // listeners reporting.
        removeSoftInputListener(activity);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        LISTENERS.put(activity, layoutListener);
    }

    public static void removeSoftInputListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(activity);
        if (layoutListener != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
