/*
 * Binds the exact scheme search to an Intent for PowerfulSearchActivity; ScreenSchemeHandler turns
 * keyword into a String extra.
 */
package scheme;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app146337.powerfusearch.activity.PowerfulSearchActivity;

/** search://...?keyword=..: the search screen. */
public class SearchHandler extends ScreenSchemeHandler {
    public SearchHandler() {
        super("search");
    }

    @Override
    protected Intent newIntent(Context context) {
        return new Intent(context, PowerfulSearchActivity.class);
    }
}
