/*
 * Robolectric test for PersonDetailActivity, showing the logged-in user's own details from a GET
 * to "user/user-info".
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;

import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendRule;
import backend.BackendServer;
import router.QfRouter;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void showsTheUsersOwnDetails() throws Exception {
        backend.answer("user/user-info", "{\"ret\":0,\"data\":{\"uid\":9,\"username\":\"小李\",\"gender\":2,\"birthday\":\"\",\"phone\":\"138****0000\",\"sign\":\"你好\"}}");
        // the router map opens it
        assertEquals(PersonDetailActivity.class, QfRouter.getClass(QfRouterClass.PersonDetailActivity));
        PersonDetailActivity screen = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
        // The username is filled only when the answer is parsed, so it marks the point where all
        // the fields are set.
        BackendRule.idleUntil(() -> "小李".equals(screen.binding.tvUsername.getText().toString()));
        // Gender 2 is shown as "女".
        assertEquals("女", screen.binding.tvGender.getText().toString());
        // An empty birthday is shown as "保密" rather than left blank.
        assertEquals("保密", screen.binding.tvBirthday.getText().toString());
        // The masked phone is shown exactly as the server sent it.
        assertEquals("138****0000", screen.binding.tvPhoneNum.getText().toString());
        assertEquals("你好", screen.binding.tvSignature.getText().toString());
        assertEquals("GET", BackendServer.lastRequest("user/user-info").method);
    }
}
