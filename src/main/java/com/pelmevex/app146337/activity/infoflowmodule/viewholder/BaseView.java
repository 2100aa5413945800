package com.pelmevex.app146337.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.entity.infoflowmodule.InfoFlowListEntity;

/** The holder of an info-flow row: its whole view (convertView), the tappable content and its views by id. */
public class BaseView extends com.qianfanyun.base.BaseView {
    public View convertView;
    public View contentLayout;

    public BaseView(View itemView) {
        super(itemView);
        convertView = itemView;
        View content = itemView.findViewById(R.id.content);
        contentLayout = content != null ? content : itemView;
    }

    /** Shows a list row: its title (grey once read) and its tag. */
    public void bindInfoFlow(Context context, boolean hasRead, InfoFlowListEntity entity) {
        TextView title = getView(R.id.tv_title);
        title.setText(entity.getTitle());
        title.setTextColor(hasRead ? Color.GRAY : ContextCompat.getColor(context, R.color.color_222222));
        TextView tag = getView(R.id.tv_tag);
        tag.setText(entity.getDesc_tag_text());
        tag.setVisibility(entity.getDesc_tag_text() == null || entity.getDesc_tag_text().isEmpty() ? View.GONE : View.VISIBLE);
    }
}
