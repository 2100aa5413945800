/*
 * Drives the mention flow end to end. A publish screen opened with forum id 12 loads its init
 * config from the test backend, and its @ button starts the contact picker. The picker loads
 * followers, filters them by the search box and records a tapped row in the shared
 * BaseSettingUtils selection. On confirm, the picked nickname appears in the post's first text
 * section. The activity stack, the selected contacts and the publish config singleton are static,
 * so they are reset first.
 */
package com.pelmevex.app146337.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.Forum.ForumPublishActivity;
import com.pelmevex.app146337.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;
import com.wangjing.utilslibrary.ActivityStackUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import backend.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class SelectContactsActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void thePostsAtListsFollowersSearchesAndHandsThePickedBack() throws Exception {
        ActivityStackUtils.init(RuntimeEnvironment.getApplication());
        BaseSettingUtils.selectedContactList.clear();
        ForumPublishDataManager.getInstance().publishInitConfig = null;
        backend.answer("forum/publish-init", "{\"ret\":0,\"data\":{\"allow_publish\":1,\"forum_name\":\"本地生活\",\"tips\":{\"publish\":\"\"}}}");
        backend.answer("user/followers", "{\"ret\":0,\"data\":{\"fixed\":[{\"uid\":1,\"nickname\":\"小王\",\"avatar\":\"https://a/1.png\"}],"
                + "\"list\":[{\"uid\":2,\"nickname\":\"小李\",\"avatar\":\"https://a/2.png\"},{\"uid\":3,\"nickname\":\"阿强\",\"avatar\":\"https://a/3.png\"}]}}");
        ForumPublishActivity post = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForumPublishActivity.class).putExtra("fid", "12")).setup().get();
        // The publish config arrives asynchronously. Waiting for the singleton to become non-null
        // means the content list has been built before it is measured.
        BackendRule.idleUntil(() -> ForumPublishDataManager.getInstance().publishInitConfig != null);
        View list = ((ViewGroup) post.findViewById(R.id.rv_add_content));
        // Robolectric does not lay views out on its own. The list is measured 720 px wide and laid
        // out so its rows are created, and the one-second idle then runs any posted work.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        post.findViewById(R.id.img_at).performClick();
        Intent intent = shadowOf(post).getNextStartedActivity();
        assertEquals(SelectContactsActivity.class.getName(), intent.getComponent().getClassName());
        SelectContactsActivity picker = Robolectric.buildActivity(SelectContactsActivity.class, intent).setup().get();
        // The followers reply holds one fixed entry and two list entries, so the picker shows 3
        // rows once loaded: uids 1, 2 and 3.
        BackendRule.idleUntil(() -> picker.adapter.getData().size() == 3);

        // Filtering by the shared first character keeps the two nicknames that contain it (uids 1
        // and 2) in their original order and drops the third.
        picker.etSearch.setText("小");
        assertEquals(Arrays.asList("小王", "小李"), Arrays.asList(picker.adapter.getData().get(0).getNickname(), picker.adapter.getData().get(1).getNickname()));
        assertEquals(2, picker.adapter.getData().size());
        {
            // The picker's list is never laid out here, so a holder is created and bound by hand.
            // After filtering, position 1 is uid 2.
            BaseViewHolder row = picker.adapter.createViewHolder((ViewGroup) picker.findViewById(R.id.rv_contacts), 0);
            picker.adapter.bindViewHolder(row, 1);
            row.itemView.performClick();
        }
        // One pick gives one chip in the bottom strip, a confirm label counting 1, and uid 2 in
        // the shared id list.
        assertEquals(1, picker.bottomAdapter.getItemCount());
        assertEquals("确定(1)", picker.tvConfirm.getText().toString());
        assertEquals(Arrays.asList(2), BaseSettingUtils.selectedContactIdList);

        picker.tvConfirm.performClick();
        assertTrue(picker.isFinishing());
        // the post's text section shows the mention
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        EditText section = (EditText) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
        assertTrue(section.getText().toString(), section.getText().toString().contains("@小李 "));
    }
}
