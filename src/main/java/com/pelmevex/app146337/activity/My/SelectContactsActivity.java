package com.pelmevex.app146337.activity.My;

import android.os.Bundle;

import com.pelmevex.app146337.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Reached through the router map (QfRouterClass.SelectContactsActivity); its screen's work belongs to its area.
 */
public class SelectContactsActivity extends BaseActivity {
    /** Told of the people picked to be mentioned in a forum post (the older editor's @). */
    public static com.qianfanyun.base.business.newforum.GetDataListener<java.util.List<com.qianfanyun.base.entity.chat.ContactsDetailEntity>> forumListener;

    public static void navToActivityFromForum(android.app.Activity activity, com.qianfanyun.base.business.newforum.GetDataListener<java.util.List<com.qianfanyun.base.entity.chat.ContactsDetailEntity>> listener) {
        forumListener = listener;
        activity.startActivity(new android.content.Intent(activity, SelectContactsActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
    }

    @Override
    public void setAppTheme() {
    }
}
