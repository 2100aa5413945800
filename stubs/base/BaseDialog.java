// Stand-in for the maker's obfuscated base.BaseDialog (a Dialog that builds itself from its subclass's layout and hooks).
package base;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
        setUp();
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setUp();
    }

    private void setUp() {
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        setWindowParams(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void setWindowParams(Dialog dialog);
}
