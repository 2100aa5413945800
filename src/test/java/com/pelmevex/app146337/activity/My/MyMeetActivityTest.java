package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.LoginActivity;
import com.pelmevex.app146337.fragment.my.MyMeetFragment;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import backend.BackendRule;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
    }

    private static MyMeetActivity open(String type) {
        // the extra MyEncounterHandler puts
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMeetActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(MyMeetActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheAskedListAndShowsItsRecords() throws Exception {
        UserDataEntity user = new UserDataEntity();
        user.setUid(9);
        UserManager.getInstance().setUser(user);
        backend.answer("meet/record-list", "{\"ret\":0,\"data\":[{\"data\":{\"user_id\":\"8\",\"username\":\"小王\"}}]}");

        MyMeetActivity screen = open("0");
        // type 0 (likes me) is the third page
        assertEquals(2, screen.viewPager.getCurrentItem());
        MyMeetFragment likesMe = (MyMeetFragment) screen.pagerAdapter.fragments.get(2);
        BackendRule.idleUntil(() -> likesMe.records.size() == 1);
        assertEquals("小王", likesMe.records.get(0).getData().getUsername());
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("type=0"));
        // without the meet switch the like-time filter stays hidden
        assertEquals(View.GONE, screen.findViewById(R.id.ll_status_my_meet).getVisibility());
    }

    @Test
    public void aGuestIsSentToLogin() {
        MyMeetActivity screen = open("2");
        assertTrue(screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
