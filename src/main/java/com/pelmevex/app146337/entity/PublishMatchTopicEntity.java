/*
 * Holds a styled text builder and a list of topic data entries side by side, with plain accessors
 * for both.
 */
package com.pelmevex.app146337.entity;

import android.text.SpannableStringBuilder;

import com.pelmevex.app146337.entity.pai.TopicEntity;

import java.util.List;

public class PublishMatchTopicEntity {
    public SpannableStringBuilder spannableStringBuilder;
    public List<TopicEntity.DataEntity> topics;

    /**
     * The accessors are named for SpannableString but read and write the builder field; the object
     * is shared, not copied, so edits made through either side show in both.
     */
    public SpannableStringBuilder getSpannableString() {
        return spannableStringBuilder;
    }

    public void setSpannableString(SpannableStringBuilder info) {
        this.spannableStringBuilder = info;
    }

    public List<TopicEntity.DataEntity> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicEntity.DataEntity> topics) {
        this.topics = topics;
    }

}
