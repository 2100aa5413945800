package common.base.core.widget.listener;

import android.view.View;

import com.wangjing.utilslibrary.ClickUtil;

/** A click listener that lets one tap through and drops the taps that follow it too quickly. */
public abstract class SingleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!ClickUtil.isFastClick()) {
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View view);
}
