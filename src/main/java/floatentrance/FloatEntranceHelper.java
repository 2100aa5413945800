/*
 * Turns a server float-button entity into a FloatEntrance and draws it as a 48 dp square view at
 * the bottom right of a container. Parsing and showing are separate steps: the parse methods
 * return null when there is nothing to show, and showFloatEntrance treats a null entrance as show
 * nothing, after clearing the container. A page can therefore hide its button by passing null.
 */
package floatentrance;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app146337.util.ChannelUtils;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page's float entrance: a round button at its bottom right. A tap opens its direct link; one
 * with no link shares the page.
 */
public class FloatEntranceHelper {

    public static FloatEntrance parseFloatButton(InfoFlowFloatButtonEntity button, Context context) {
        // Null when the entity is missing or has neither icon nor link; one of the two is enough,
        // so an empty icon with a link set still gives an entrance.
        if (button == null || (TextUtils.isEmpty(button.getIcon()) && TextUtils.isEmpty(button.getDirect()))) return null;
        FloatEntrance entrance = new FloatEntrance();
        entrance.setIcon(button.getIcon());
        entrance.setDirect(button.getDirect());
        entrance.setLevel(button.getLevel());
        return entrance;
    }

    public static FloatEntrance parseInfoFlowFloatButton(InfoFlowFloatButtonEntity button, Context context) {
        return parseFloatButton(button, context);
    }

    public static void showModuleFloatEntrance(Module module, Runnable shareAction, ViewGroup container) {
        // A null module is passed on as a null entrance, which empties the container.
        showFloatEntrance(module == null ? null : module.getFloat_entrance(), shareAction, container);
    }

    /** Shows entrance in container (none: the container is emptied). */
    public static void showFloatEntrance(final FloatEntrance entrance, final Runnable shareAction, ViewGroup container) {
        if (container == null) return;
        // Cleared first so a repeated call replaces the old button instead of adding a second one.
        container.removeAllViews();
        if (entrance == null) return;
        final Context context = container.getContext();
        ImageView button = new ImageView(context);
        button.setBackgroundColor(Color.parseColor("#FF9800"));
        button.setContentDescription("float_entrance");
        if (!TextUtils.isEmpty(entrance.getIcon())) image.ImageLoader.INSTANCE.load(button, entrance.getIcon());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link wins over sharing; with neither a link nor a shareAction the tap does
                // nothing.
                if (!TextUtils.isEmpty(entrance.getDirect())) {
                    ChannelUtils.openUrl(context, entrance.getDirect(), false);
                } else if (shareAction != null) {
                    shareAction.run();
                }
            }
        });
        // 48 dp in pixels: at density 3 it is 144 px, so the right margin is 144 / 3 = 48 px and
        // the bottom margin is 144 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.setMargins(0, 0, size / 3, size);
        container.addView(button, params);
    }
}
