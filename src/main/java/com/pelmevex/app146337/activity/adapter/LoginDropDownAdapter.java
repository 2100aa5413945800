/*
 * Backs a drop-down list of login user entries, showing each user name with a delete area, and
 * reports taps on either area by position to two separate listeners. getView inflates a row only
 * when no recycled view is given and keeps its holder in the view's tag, so later calls reuse
 * both. The user list is the caller's own list, so the caller must notify the adapter after
 * changing it.
 */
package com.pelmevex.app146337.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app146337.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {
    public List<UserLoginEntity> users;
    public Context context;
    public LayoutInflater inflater;
    public DeleteListener deleteListener;
    public PhoneListener phoneListener;
    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users=users;
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }


    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they don't stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;
        if (convertView == null) {
            v = inflater.inflate(R.layout.pop_login_item, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder)v.getTag();
        }
        holder.phone.setText(users.get(position).getUserName());
        // Listeners are replaced on each bind so a reused row reports its new position. Both
        // listeners must be set before a tap, since they are called directly.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.onClick(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneListener.onClick(position);
            }
        });
        return v;
    }

    public interface DeleteListener{
        void onClick(int Position);
    }

    public interface PhoneListener{
        void onClick(int Position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;
        /**
         * ButterKnife.bind fills the three annotated fields through the binding class and fails if
         * any of the views is missing.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
