/*
 * Connects a LoginDropDownAdapter.ViewHolder to its row layout. The constructor looks up the phone
 * text and the two tap areas by id and stores them in the holder, and unbind clears them again.
 * Lookups use findRequiredViewAsType, which throws if a view is absent or is of another type.
 */
package com.pelmevex.app146337.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app146337.R;

public class LoginDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LoginDropDownAdapter.ViewHolder holder;

    @UiThread
    public LoginDropDownAdapter$ViewHolder_ViewBinding(LoginDropDownAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.phone = Utils.findRequiredViewAsType(source, R.id.textview, "field 'phone'", TextView.class);
        holder.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
        holder.linear_phone = Utils.findRequiredViewAsType(source, R.id.linear_phone, "field 'linear_phone'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginDropDownAdapter.ViewHolder holder = this.holder;
        // A second unbind throws, because the first one cleared the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.phone = null;
        holder.delete = null;
        holder.linear_phone = null;
    }
}
