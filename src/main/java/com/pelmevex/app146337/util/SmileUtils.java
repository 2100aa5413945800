/*
 * Scans the text for bracketed names and swaps each one the app's display rules know for a 20dp
 * picture span. The second overload then marks web addresses in that result as coloured, tappable
 * links.
 */
package com.pelmevex.app146337.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.util.DisplayRulesProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A chat text made ready to show: each emoji name such as [smile] or sticker [s:12] becomes its
 * picture (the rules the app hands DisplayRulesProxy), and links (in linkColor) can be tapped.
 */
public class SmileUtils {
    /**
     * Matches a '[', then one or more characters that are not brackets, then ']'. In "hi [smile]!"
     * it matches "[smile]" from 3 to 10, and in "[[a]]" it yields only "[a]".
     */
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        DisplayRulesProxy.DisplayRulesProxyListener rules = DisplayRulesProxy.getListener();
        // Without registered rules, the text comes back with no pictures.
        if (rules == null) return span;
        Matcher matcher = EMOJI.matcher(span);
        while (matcher.find()) {
            Emojicon emoji = rules.getEmojiFromName(matcher.group());
            Drawable picture = null;
            // A bundled resource is tried first; only when there is none is the name looked up as
            // a picture file path.
            if (emoji != null && emoji.getResId() != 0) {
                picture = ContextCompat.getDrawable(context, emoji.getResId());
            } else {
                String path = rules.getPicPathFromName(matcher.group());
                if (path != null && !path.isEmpty()) picture = Drawable.createFromPath(path);
            }
            // Names with no picture stay as plain text.
            if (picture == null) continue;
            // 20dp in pixels, for example 60 at a density of 3.0.
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            picture.setBounds(0, 0, size, size);
            span.setSpan(new ImageSpan(picture), matcher.start(), matcher.end(), 0);
        }
        return span;
    }

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView view, int linkColor) {
        SpannableStringBuilder span = getSmiledText(context, text);
        Matcher matcher = Patterns.WEB_URL.matcher(span);
        while (matcher.find()) {
            span.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), 0);
            // linkColor is a colour resource id that is resolved here, not a colour value.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, linkColor)), matcher.start(), matcher.end(), 0);
        }
        // Without a link movement method, the URL spans would not respond to taps.
        if (view != null) view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        return span;
    }
}
