/*
 * Lists stored login records under a fixed header row, and marks the logged-in one by comparing
 * each record's uid with currentUid. currentUid is read from UserManager when the adapter is built
 * and changes only through setCurrentUid. setCurrentUid also records in accountChanged that a
 * different uid has been set since then. Adapter positions and data indexes differ by one
 * throughout: getCurrentPosition adds one and onBindViewHolder subtracts one.
 */
package com.pelmevex.app146337.activity.Setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;

/**
 * The accounts saved on this device: a header at position 0, then one row per account (data index
 * = position - 1). The logged-in account is marked; tapping another one opens the login page to
 * log in as it.
 */
public class AccountManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ACCOUNT = 1;

    private final Context context;
    private List<UserLoginEntity> data = new ArrayList<>();
    private int currentUid;
    private boolean accountChanged;

    public AccountManagerAdapter(Context context) {
        this.context = context;
        this.currentUid = UserManager.getInstance().getUid();
    }

    public void setData(List<UserLoginEntity> users) {
        // A null list becomes an empty one, so getItemCount and getCurrentPosition never see null;
        // a non-null list is kept by reference.
        data = users == null ? new ArrayList<UserLoginEntity>() : users;
        notifyDataSetChanged();
    }

    public List<UserLoginEntity> getData() {
        return data;
    }

    /** Whether another account has logged in since this list was opened. */
    public boolean isAccountChanged() {
        return accountChanged;
    }

    public void setCurrentUid(int uid) {
        // Setting the same uid again leaves accountChanged unchanged but still rebinds every row.
        if (uid != currentUid) {
            accountChanged = true;
            currentUid = uid;
        }
        notifyDataSetChanged();
    }

    /** The adapter position of the logged-in account, or -1. */
    public int getCurrentPosition() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == currentUid) {
                // Plus one for the header: the account at index 1 sits at adapter position 2.
                return i + 1;
            }
        }
        return -1;
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ACCOUNT;
    }

    @Override
    public int getItemCount() {
        // With no accounts there is still one row, the header.
        return data.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_manager_header, parent, false)) {
            };
        }
        return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_account_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder is a plain ViewHolder, so this check returns before position - 1 could
        // read index -1.
        if (!(holder instanceof AccountViewHolder)) {
            return;
        }
        final UserLoginEntity user = data.get(position - 1);
        AccountViewHolder h = (AccountViewHolder) holder;
        h.tv_name.setText(user.getUserName());
        // Captured by the click listener at bind time, so taps follow a new account only after a
        // rebind, which setCurrentUid triggers.
        final boolean current = user.getUid() == currentUid;
        h.tv_current.setVisibility(current ? View.VISIBLE : View.GONE);
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!current) {
                    // The username extra gives the login page that account's name.
                    context.startActivity(new Intent(context, LoginActivity.class).putExtra("username", user.getUserName()));
                }
            }
        });
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_current;

        AccountViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_current = itemView.findViewById(R.id.tv_current);
        }
    }
}
