/*
 * Each subclass supplies only its scheme and a fresh Intent; matching is an exact, case-sensitive
 * comparison, so a null scheme argument never matches.
 */
package scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import route.SchemeHandler;

/**
 * A scheme handler that opens one screen: the link's query parameters become String extras,
 * followed by the caller's extras.
 */
abstract class ScreenSchemeHandler extends SchemeHandler {
    private final String scheme;

    ScreenSchemeHandler(String scheme) {
        this.scheme = scheme;
    }

    protected abstract Intent newIntent(Context context);

    @Override
    public boolean matches(Context context, String scheme) {
        return this.scheme.equals(scheme);
    }

    @Override
    public Intent createIntent(Context context, String url, Bundle bundle) {
        Uri uri = Uri.parse(url);
        Intent intent = newIntent(context);
        // Opaque URIs such as mailto:x carry no readable query, and getQueryParameterNames throws
        // UnsupportedOperationException on them.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // A repeated name keeps only its first value, because getQueryParameter returns
                // the first occurrence.
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        // Added after the query extras, so a bundle key equal to a query name overwrites that
        // value.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }
}
