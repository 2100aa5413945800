// Stand-in for the maker's com.qianfanyun.base.util.RedirectTextUtils: text checks and link text helpers.
package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class RedirectTextUtils {
    /** Whether text holds digits only (empty text counts: nothing but digits was typed). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]*");
    }

    /**
     * A post's text with its topics (each "#name#" in the text, in color) opening the topic's
     * link.
     */
    public static SpannableStringBuilder getSpannable(Context context, View view, String text, boolean withTopics,
                                                      java.util.List<com.pelmevex.app146337.entity.pai.TopicEntity.DataEntity> tags, String from,
                                                      int type, int uid, boolean withLinks, int color, boolean withEmoji) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (withTopics && tags != null && view instanceof TextView) {
            for (com.pelmevex.app146337.entity.pai.TopicEntity.DataEntity tag : tags) {
                setRedirectLink(context, (TextView) view, builder, "#" + tag.getName() + "#", tag.getDirect(), color);
            }
        }
        return builder;
    }

    /** Makes each name in text (in color) open url through the app's link handling. */
    public static void setRedirectLink(final Context context, TextView view, SpannableStringBuilder text, String name, final String url, final int color) {
        if (name == null || name.isEmpty()) return;
        String all = text.toString();
        for (int i = all.indexOf(name); i >= 0; i = all.indexOf(name, i + name.length())) {
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    com.pelmevex.app146337.util.ChannelUtils.openUrl(context, url, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, color));
                }
            }, i, i + name.length(), 0);
        }
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
