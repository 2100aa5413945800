/*
 * Tests the widget package's dialogs and one layout inside a Robolectric activity. Each test sets
 * up a dialog through its public setters or builder and shows it. It then clicks a view found by
 * resource id or getter and checks the result: the recorded callbacks, the event posted on the
 * application bus, which rows are hidden, the intent started, or whether the dialog dismissed
 * itself. The last test measures MaxWidthLinearLayout under AT_MOST and EXACTLY width specs larger
 * than its maximum.
 */
package com.pelmevex.app146337.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.wedgit.dialog.PaiMenuDialog;
import com.pelmevex.app146337.wedgit.dialog.RankLowDialog;
import com.pelmevex.app146337.wedgit.dialog.RemoveLBSDialog;
import com.pelmevex.app146337.wedgit.dialog.UmengDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import status.ListSelectionEvent;

@RunWith(RobolectricTestRunner.class)
public class WedgitDialogsTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own set-up
     * activity to host its dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A bus subscriber that records every ListSelectionEvent in the order received, so a test can
     * count and inspect the events after unregistering.
     */
    public static class Picks {
        public final List<ListSelectionEvent> got = new ArrayList<>();

        public void onEvent(ListSelectionEvent event) {
            got.add(event);
        }
    }

    @Test
    public void pickingFromTheListPostsTheChoiceWithItsTypeAndOneBasedPositionThenCloses() {
        Picks picks = new Picks();
        MyApplication.getBus().register(picks);
        ListPickerDialog dialog = new ListPickerDialog(activity, new String[]{"男", "女"});
        // 23 is the type the dialog must copy into the event it posts, checked below.
        dialog.showWithSelection(23);
        // Clicks position 1, the second entry. The event must report position 2, so the dialog
        // counts positions from one.
        dialog.listView.performItemClick(null, 1, 1);
        MyApplication.getBus().unregister(picks);

        assertEquals(1, picks.got.size());
        assertEquals(23, picks.got.get(0).getType());
        assertEquals("女", picks.got.get(0).getContent());
        assertEquals(2, picks.got.get(0).getPosition());
        // Making a pick also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void hintDialogShowsItsTextAndReportsTheSureTapThenCloses() {
        final List<String> taps = new ArrayList<>();
        UmengDialog dialog = new UmengDialog(activity);
        dialog.setTitleAndContent("提示", "确定要退出吗？");
        // The first text goes on btn_sure (asserted below) and the second on the cancel button. A
        // single listener receives both taps.
        dialog.setButtons("退出", "再想想", new UmengDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {
                taps.add("cancel");
            }

            @Override
            public void onSure(View view) {
                taps.add("sure");
            }
        });
        dialog.show();

        assertEquals("确定要退出吗？", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.btn_sure)).getText().toString());
        // Tapping sure must call onSure alone, never onCancel, and close the dialog.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("[sure]", taps.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void paiMenuOnOwnPostHidesBlacklistAndReportAndPassesTheDeleteTap() {
        final List<String> taps = new ArrayList<>();
        PaiMenuDialog dialog = new PaiMenuDialog(activity);
        // With the flags true and false, the blacklist, report and manager rows are hidden while
        // delete stays tappable.
        dialog.setMenuOptions(true, false, new PaiMenuDialog.MenuActionListener() {
            public void onManager() { taps.add("manager"); }
            public void onCopy() { taps.add("copy"); }
            public void onBlacklist() { taps.add("blacklist"); }
            public void onDelete() { taps.add("delete"); }
            public void onReport() { taps.add("report"); }
        });
        dialog.show();

        assertEquals(View.GONE, dialog.findViewById(R.id.pai_item_blacklist).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pai_item_report).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pai_item_manager).getVisibility());
        // The delete row reports only onDelete and leaves the dialog open. The cancel row then
        // closes it.
        dialog.findViewById(R.id.pai_item_delete).performClick();
        assertEquals("[delete]", taps.toString());
        dialog.findViewById(R.id.pai_item_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRankDialogShowsTheReasonAndItsRightButtonOpensTheLinkThenCloses() {
        // The builder puts the description in tv_des and keeps the URL for the right button.
        RankLowDialog dialog = RankLowDialog.Creator.create(activity)
                .setDescription("等级达到3级才能发帖")
                .setRightAction("https://forum.example/rank");
        dialog.show();

        assertEquals("等级达到3级才能发帖", ((TextView) dialog.findViewById(R.id.tv_des)).getText().toString());
        // The tap starts an activity whose "url" extra is that link, then dismisses the dialog.
        dialog.findViewById(R.id.btn_right).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://forum.example/rank", opened.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void removeLocationDialogHandsItsSureButtonToTheCaller() {
        final List<String> taps = new ArrayList<>();
        RemoveLBSDialog dialog = new RemoveLBSDialog(activity);
        // The dialog hands out its sure button, and the caller attaches its own listener. Tapping
        // btn_sure then runs that listener.
        dialog.getBtnSure().setOnClickListener(v -> taps.add("remove"));
        dialog.show();

        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("[remove]", taps.toString());
    }

    @Test
    public void itemDialogWithTwoTextsHidesTheThirdAndPassesTheTapOfTheFirst() {
        final List<String> taps = new ArrayList<>();
        CustomItemDialog dialog = new CustomItemDialog(activity);
        // With only two texts set, the third row is hidden (checked below).
        dialog.setTwoTexts("拍照", "从相册选择");
        dialog.setFirstClickListener(v -> taps.add("camera"));
        dialog.show();

        assertEquals("从相册选择", dialog.getSecondText().getText().toString());
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
        dialog.getFirstText().performClick();
        assertEquals("[camera]", taps.toString());
        // Unlike the other dialogs here, tapping the first item leaves this dialog showing.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void maxWidthLayoutMeasuresNoWiderThanItsMaximum() {
        MaxWidthLinearLayout layout = new MaxWidthLinearLayout(activity);
        layout.setMaxWidth(300);
        // Under an AT_MOST spec of 1000 with a maximum of 300, the width must not exceed 300.
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(layout.getMeasuredWidth() <= 300);
        // Even under an EXACTLY spec of 1000, the width measures exactly 300, so the maximum
        // overrides an exact parent size.
        layout.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, layout.getMeasuredWidth());
    }
}
