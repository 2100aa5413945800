// Stand-in for the maker's com.qianfanyun.base.base.dialog.BaseDialogFragment (a DialogFragment that builds itself from its subclass's layout and hooks).
package com.qianfanyun.base.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

public abstract class BaseDialogFragment extends DialogFragment {
    public abstract int getLayoutId();

    public abstract void init();

    public abstract void setListener();

    public abstract void initData();

    public abstract void setWindowStyle(android.app.Dialog dialog);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        setListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) setWindowStyle(getDialog());
    }
}
