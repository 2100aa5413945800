package com.pelmevex.app146337.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/** A chat text made ready to show: its links (in linkColor) can be tapped. */
public class SmileUtils {
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView view, int linkColor) {
        SpannableStringBuilder span = getSmiledText(context, text);
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            span.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), 0);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColor)), matcher.start(), matcher.end(), 0);
        }
        if (view != null) view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        return span;
    }
}
