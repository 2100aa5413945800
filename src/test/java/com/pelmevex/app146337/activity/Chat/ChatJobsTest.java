/*
 * Robolectric tests for the chat: the main screen's message tab, a conversation's rows in
 * ChatActivity, the long-press menu and taps, shares, notifications and IM account events.
 * Messages are pushed through ImCore.INSTANCE.dispatchMessage as if the IM core had delivered
 * them. Screens are then built and laid out so their RecyclerView children exist, and the tests
 * read back ImCore's outbox, stubbed backend requests, started Intents and toasts. ImCore,
 * ImClient and UserManager are singletons shared across tests, so @Before empties the IM store and
 * outbox and @After logs out and resets the conflict flag. The static helpers (login, receive,
 * openChat, layout, rowTexts, menuItem, text) are also used by ChatGroupsTest.
 */
package com.pelmevex.app146337.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app146337.MainTabActivity;
import com.pelmevex.app146337.MyApplication;
import com.pelmevex.app146337.R;
import com.pelmevex.app146337.activity.My.PersonHomeActivity;
import com.pelmevex.app146337.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app146337.util.ChannelUtils;
import com.pelmevex.app146337.util.NavigationUtils;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.pelmevex.app146337.wedgit.HomeModuleFragmentFactory;
import com.qianfan.qfim.core.ImAccountVerifier;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app146337.base.BaseHomeFragment;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.resource.SkinApkManager;

import com.pelmevex.app146337.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app146337.activity.Pai.VideoPlayActivity;
import com.pelmevex.app146337.activity.redpacket.RedPacketDetailsActivity;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import appconfig.AppState;
import backend.BackendRule;
import backend.BackendServer;
import constants.PathConstants;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The chat jobs: the message tab's conversations, a conversation's rows, its menu and taps. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Local backend whose replies are stubbed per path with answer().
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The IM store and the outbox are singletons that outlive a test. Without this reset, row
     * counts and the "last outbox entry" checks would include messages from earlier tests.
     */
    @Before
    public void emptyIm() {
        ImClient.clearLocalData();
        ImCore.INSTANCE.outbox.clear();
    }

    @After
    public void logout() {
        UserManager.getInstance().clearUser();
        AppState.setConflict(false);
    }

    /** A text message from uid, as the IM core delivers it. */
    static QfMessage receive(String uid, String nickname, String text, long time) throws Exception {
        // The message is addressed to "1", the uid that login() sets. The ext carries the sender's
        // nickname and uid for the conversation row. Tests change the returned message after
        // dispatch (its type or ext) before any chat screen shows it.
        QfMessage message = new QfMessage();
        message.setFrom(uid);
        message.setTo("1");
        message.setContent(text);
        message.setSend_time(time);
        message.setExt(new JSONObject().put("from_nickname", nickname).put("from_uid", uid));
        ImCore.INSTANCE.dispatchMessage(message, false);
        return message;
    }

    /** The main screen's 消息 tab (a config of that one module) in host, its rows laid out. */
    static RecyclerView messageTab(FragmentActivity host) throws Exception {
        // Writes a skin config whose only module is of type "message" at the path SkinApkManager
        // reads. reload() makes ConfigProvider pick it up, so module index 0 passed to
        // createFragment is the message tab.
        Context context = RuntimeEnvironment.getApplication();
        File skin = new File(SkinApkManager.getApkPath(context));
        skin.getParentFile().mkdirs();
        Files.write(skin.toPath(), "{\"layout_setting\":{\"modules\":[{\"type\":\"message\",\"tab_name\":\"消息\"}]}}".getBytes(StandardCharsets.UTF_8));
        ConfigProvider.getInstance(context).reload();
        BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(host, 0);
        // commitNow attaches the fragment synchronously; idling the looper then runs the loads it
        // posted, so the list has its data before layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = tab.getView().findViewById(R.id.rv_conversation);
        // measure(0, 0) passes an UNSPECIFIED spec, and layout at 1080x1920 then creates the row
        // views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theMessageTabListsTheConversationsNewestFirstAndOpensOne() throws Exception {
        // Ann sends two messages (1000, 2000) and Bob one (3000). Bob's row comes first with
        // unread 1; Ann's shows her latest text "are you there" with unread 2.
        receive("7", "Ann", "hello", 1000);
        receive("7", "Ann", "are you there", 2000);
        receive("8", "Bob", "hi", 3000);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = messageTab(host);

        assertEquals(2, list.getChildCount());
        assertEquals("Bob", text(list.getChildAt(0), R.id.tv_conversation_name));
        assertEquals("1", text(list.getChildAt(0), R.id.tv_conversation_unread));
        assertEquals("Ann", text(list.getChildAt(1), R.id.tv_conversation_name));
        assertEquals("are you there", text(list.getChildAt(1), R.id.tv_conversation_content));
        assertEquals("2", text(list.getChildAt(1), R.id.tv_conversation_unread));

        // Cid's message at 5000 becomes the newest conversation. The list only shows the new row
        // after it is measured and laid out again.
        receive("9", "Cid", "new here", 5000);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("Cid", text(list.getChildAt(0), R.id.tv_conversation_name));

        // After Cid and Bob, index 2 is Ann's row, so the started chat carries uid "7" and
        // nickname "Ann".
        list.getChildAt(2).performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("7", chat.getStringExtra("uid"));
        assertEquals("Ann", chat.getStringExtra("nickname"));
    }

    @Test
    public void aChatLinkOpensTheConversationWithItsUserWhoseNameTheMessageTabKeeps() throws Exception {
        login();
        // A chat link with uid and nickname in its query; idling lets handleUrl start the chat
        // before the Intent is read.
        ChannelUtils.handleUrl(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://chat?uid=5&nickname=林夏", true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, link).setup().get();
        assertEquals("林夏", ((TextView) chat.findViewById(R.id.tv_chat_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好");
        chat.findViewById(R.id.btn_chat_send).performClick();
        // The sent text shows up in the first row of the just-opened conversation.
        assertTrue(rowTexts(layout(chat), 0).contains("你好"));

        // the conversation the user started shows under the peer's name, and reopens with it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The conversation exists only because the user sent to uid 5, and the tab still shows the
        // nickname that came in through the link.
        RecyclerView list = messageTab(host);
        assertEquals("林夏", text(list.getChildAt(0), R.id.tv_conversation_name));
        list.getChildAt(0).performClick();
        Intent reopened = shadowOf(host).getNextStartedActivity();
        assertEquals("5", reopened.getStringExtra("uid"));
        assertEquals("林夏", reopened.getStringExtra("nickname"));
    }

    @Test
    public void aKeywordPickedInAServiceReplyIsSentAsTheUsersMessage() throws Exception {
        login();
        // A service reply with empty text whose ext sets showType 300 and a showData list of two
        // keyword titles. The second title has a color and is shown prefixed "1.", while the first
        // is shown as is.
        QfMessage reply = receive("7", "Service", "", 1000);
        reply.putExt("showType", 300);
        reply.putExt("showData", "[{\"title\":\"What can I ask?\"},{\"title\":\"Opening hours\",\"color\":\"15BFFF\"}]");
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);
        RecyclerView keywords = list.getChildAt(0).findViewById(R.id.rlv_keyword_list);
        assertEquals(2, keywords.getChildCount());
        assertEquals("What can I ask?", ((TextView) keywords.getChildAt(0)).getText().toString());
        assertEquals("1.Opening hours", ((TextView) keywords.getChildAt(1)).getText().toString());

        keywords.getChildAt(1).performClick();
        // The last outbox entry is the message that the keyword tap sent; it carries the bare
        // title, without the "1." prefix.
        QfMessage sent = ImCore.INSTANCE.outbox.get(ImCore.INSTANCE.outbox.size() - 1);
        assertEquals("Opening hours", sent.getContent());
        assertEquals("7", sent.getTo());
    }

    @Test
    public void aReceivedStickerIsAddedToTheUsersEmojiCollectionFromItsMenu() throws Exception {
        login();
        // collect-status 0 means the sticker is not yet collected, which is when the menu offers
        // "添加到表情". collect is answered with success.
        backend.answer("expression/collect-status", "{\"ret\":0,\"data\":{\"status\":0}}");
        backend.answer("expression/collect", "{\"ret\":0,\"data\":{}}");
        QfMessage sticker = new QfMessage();
        sticker.setFrom("7");
        sticker.setType(2);
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl("http://127.0.0.1:1/bigface/12.gif");
        sticker.setContentObject(image);
        ImCore.INSTANCE.dispatchMessage(sticker, false);
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);

        // A long press on the received picture shows a popup window; the test waits for it before
        // looking up the menu item.
        list.getChildAt(0).findViewById(R.id.iv_receive_Picture).performLongClick();
        BackendRule.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        menuItem("添加到表情").performClick();
        BackendRule.idleUntil(() -> BackendServer.lastRequest("expression/collect") != null);
        // The form body is URL-encoded, so the "/" in "bigface/12.gif" appears as %2F.
        assertTrue(BackendServer.lastRequest("expression/collect").body.contains("bigface%2F12.gif"));
        BackendRule.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The chat with uid 7 as its callers open it, its rows laid out. */
    static ChatActivity openChat() {
        // Opens the chat with uid 7 (Ann, no head image) the way other screens do, then lays out
        // its rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("uid", "7");
        intent.putExtra("nickname", "Ann");
        intent.putExtra("headimagename", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        layout(chat);
        return chat;
    }

    /**
     * Idles the main looper first so adapter updates posted by sends or menu actions are applied.
     * The list is then sized to exactly 1080x6000, tall enough that every row these tests create
     * is laid out as a child and getChildAt(i) is the i-th message.
     */
    static RecyclerView layout(ChatActivity chat) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The texts that row i shows. */
    static List<String> rowTexts(RecyclerView list, int i) {
        // Collects the texts of the child at index i depth-first, in view order.
        List<String> out = new ArrayList<>();
        collect(list.getChildAt(i), out);
        return out;
    }

    static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden labels never
        // count. Only TextViews with non-empty text are added, and buttons and edit fields count
        // too, since they are TextViews.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Uid 1 matches the "to" that receive() uses, so received messages count as sent to this user.
     */
    static void login() {
        UserDataEntity user = new UserDataEntity();
        user.setUid(1);
        user.setUsername("Me");
        UserManager.getInstance().setUser(user);
    }

    @Test
    public void aConversationShowsEachKindOfMessageInItsRowAndSendsText() throws Exception {
        login();
        // Registers "[smile]" as an emoji. It starts at index 5 in "hello[smile]...", right after
        // "hello" (0-4), which is where the row's ImageSpan is expected.
        DisplayRules.add(new Emojicon("[smile]", R.mipmap.ic_launcher, 1));
        receive("7", "Ann", "hello[smile] see http://example.com", 1000);
        // A message with empty text and a "card" ext is shown as a card row with its title, desc
        // and right texts.
        QfMessage card = receive("7", "Ann", "", 2000);
        card.putExt("card", new JSONObject().put("title", "Rose").put("desc", "520 hot").put("right", "9.9"));
        // An image message (type 2) at time 3000 with a 300x200 size; it is shown with
        // ReceivePictureHolder.
        QfMessage picture = new QfMessage();
        picture.setFrom("7");
        picture.setType(2);
        picture.setSend_time(3000);
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl("http://127.0.0.1:1/p.jpg");
        image.setWidth(300);
        image.setHeight(200);
        picture.setContentObject(image);
        ImCore.INSTANCE.dispatchMessage(picture, false);
        // Type -1, set after dispatch, makes the row show the message text as a recall notice.
        QfMessage recalled = receive("7", "Ann", "Ann recalled a message", 4000);
        recalled.setType(-1);

        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);
        // Four rows in send-time order: text, card, picture, recall notice.
        assertEquals(4, list.getChildCount());
        Spanned text = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText();
        assertEquals("hello[smile] see http://example.com", text.toString());
        ImageSpan[] emoji = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, emoji.length);
        assertEquals(5, text.getSpanStart(emoji[0]));
        // The URL in the text becomes a URLSpan pointing to the same address.
        assertEquals("http://example.com", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        assertTrue(rowTexts(list, 1).containsAll(Arrays.asList("Rose", "520 hot", "9.9")));
        assertTrue(list.getChildViewHolder(list.getChildAt(2)) instanceof ChatActivityAdapter.ReceivePictureHolder);
        assertTrue(rowTexts(list, 3).contains("Ann recalled a message"));

        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("hi there");
        chat.findViewById(R.id.btn_chat_send).performClick();
        list = layout(chat);
        QfMessage sent = ImCore.INSTANCE.outbox.get(ImCore.INSTANCE.outbox.size() - 1);
        assertEquals("7", sent.getTo());
        assertEquals("hi there", sent.getContent());
        // The sent text becomes a fifth row, shown with SentFailedHolder.
        assertEquals(5, list.getChildCount());
        assertTrue(list.getChildViewHolder(list.getChildAt(4)) instanceof ChatActivityAdapter.SentFailedHolder);
        assertTrue(rowTexts(list, 4).contains("hi there"));
    }

    @Test
    public void aChatReturnedToFromAnotherChatSendsToItsOwnPeer() throws Exception {
        login();
        // Ann's chat (uid 7) is paused while a second chat with uid 8 is created and destroyed,
        // then Ann's is resumed. The send must still go to 7 and not to the peer of the chat
        // created later.
        Intent first = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("uid", "7");
        org.robolectric.android.controller.ActivityController<ChatActivity> ann = Robolectric.buildActivity(ChatActivity.class, first).setup().pause();
        Intent second = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("uid", "8");
        Robolectric.buildActivity(ChatActivity.class, second).setup().pause().destroy();
        ann.resume();
        ((EditText) ann.get().findViewById(R.id.et_chat_input)).setText("hi Ann");
        ann.get().findViewById(R.id.btn_chat_send).performClick();
        assertEquals("7", ImCore.INSTANCE.outbox.get(ImCore.INSTANCE.outbox.size() - 1).getTo());
    }

    @Test
    public void aGiftCardsBuyButtonOpensTheGiftDialogForThePeer() throws Exception {
        login();
        QfMessage card = receive("7", "Ann", "", 2000);
        // A card of type 1 shows the buy-gift button. The tap opens the fragment tagged
        // "GiftDialog", whose source carries the peer uid parsed to the int 7.
        card.putExt("card", new JSONObject().put("title", "Rose").put("type", 1));
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);
        list.getChildAt(0).findViewById(R.id.tv_buy_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.qianfanyun.base.wedgit.dialog.gift.GiftDialog gift = (com.qianfanyun.base.wedgit.dialog.gift.GiftDialog) chat.getSupportFragmentManager().findFragmentByTag("GiftDialog");
        assertEquals(7, gift.getSource().getToUid());
    }

    @Test
    public void theLongPressMenuQuotesCopiesDeletesAndRecalls() throws Exception {
        login();
        receive("7", "Ann", "hello", 1000);
        receive("7", "Ann", "second", 2000);
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);

        // Quoting row 0 ("hello") and sending "yes" adds row 2, which shows the quote as
        // "Ann：hello" with a full-width colon.
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        menuItem("引用").performClick();
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("yes");
        chat.findViewById(R.id.btn_chat_send).performClick();
        list = layout(chat);
        assertTrue(rowTexts(list, 2).contains("Ann：hello"));

        // Copy puts the row's plain text on the clipboard as the first clip item.
        list.getChildAt(1).findViewById(R.id.tv_chatcontent).performLongClick();
        menuItem("复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("second", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Deleting "second" removes it from both the screen and the stored conversation. Two rows
        // ("hello", "yes") and two stored messages remain.
        list.getChildAt(1).findViewById(R.id.tv_chatcontent).performLongClick();
        menuItem("删除").performClick();
        list = layout(chat);
        assertEquals(2, list.getChildCount());
        assertEquals(2, ImClient.INSTANCE.getConversation("7", 1).getMessageList().size());
        assertFalse(rowTexts(list, 0).contains("second") || rowTexts(list, 1).contains("second"));

        // Row 1 is now the user's own "yes". Recalling it replaces the row's text with the
        // send_recall string.
        list.getChildAt(1).findViewById(R.id.tv_chatcontent).performLongClick();
        menuItem("撤回").performClick();
        list = layout(chat);
        assertTrue(rowTexts(list, 1).contains(chat.getString(R.string.send_recall)));
    }

    @Test
    public void thePictureAndVideoMenusSaveThem() throws Exception {
        login();
        // A local three-byte file serves as the image URL, so saving copies it without a download.
        // The backend serves "video bytes" for the video path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        backend.answer("clip.mp4", "video bytes");
        QfMessage picture = new QfMessage();
        picture.setFrom("7");
        picture.setType(2);
        picture.setSend_time(1000);
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl(photo.getPath());
        picture.setContentObject(image);
        ImCore.INSTANCE.dispatchMessage(picture, false);
        QfMessage video = new QfMessage();
        video.setFrom("7");
        video.setType(4);
        video.setSend_time(2000);
        QfVideoMessageContent clip = new QfVideoMessageContent();
        clip.setUrl(BackendServer.url() + "clip.mp4");
        video.setContentObject(clip);
        ImCore.INSTANCE.dispatchMessage(video, false);
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);

        list.getChildAt(0).findViewById(R.id.iv_receive_Picture).performLongClick();
        menuItem("保存").performClick();
        // Saving the local picture shows its toast at once.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        list.getChildAt(1).findViewById(R.id.sdv_cover).performLongClick();
        menuItem("保存").performClick();
        // The video save downloads first, so the test waits until the second success toast
        // appears.
        BackendRule.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 2);
        // The saved video is named "video_" plus the URL's hashCode plus ".mp4" inside
        // VIDEO_SAVE_DIR, and it holds the bytes the backend served.
        File saved = new File(PathConstants.VIDEO_SAVE_DIR, "video_" + clip.getUrl().hashCode() + ".mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void clearingAllChatRecordsEmptiesTheMessageTab() throws Exception {
        login();
        receive("7", "Ann", "hello", 1000);
        assertEquals(1, ImClient.INSTANCE.getConversationList().size());
        // The clearallrecords link shows a confirmation dialog; conversations are removed only
        // when its positive button is pressed.
        ChannelUtils.handleUrl(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getString(R.string.app_name_pinyin) + "://clearallrecords", true, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ImClient.INSTANCE.getConversationList().size());
    }

    /** The button of the long-press menu that shows text. */
    static View menuItem(String text) {
        // The popup's content view holds one TextView per menu entry. The first whose text equals
        // the given label is returned; if none matches, an AssertionError names the missing label.
        ViewGroup bar = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (text.equals(((TextView) bar.getChildAt(i)).getText().toString())) return bar.getChildAt(i);
        }
        throw new AssertionError("no menu item " + text);
    }

    @Test
    public void aFailedMessageIsResentByItsTypeAfterTheUserConfirms() throws Exception {
        login();
        // The user's own voice message to 7 (type 3, direct 1, length 5) with send_status 3. It is
        // added straight to the stored conversation without dispatch, so it is shown with
        // SentVoiceHolder and its status icon visible.
        QfMessage voice = new QfMessage();
        voice.setId("v1");
        voice.setFrom("1");
        voice.setTo("7");
        voice.setType(3);
        voice.setDirect(1);
        voice.setSend_status(3);
        QfVoiceMessageContent content = new QfVoiceMessageContent();
        content.setLength(5);
        voice.setContentObject(content);
        ImClient.INSTANCE.getConversation("7", 1).getMessageList().add(voice);
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);
        ChatActivityAdapter.SentVoiceHolder row = (ChatActivityAdapter.SentVoiceHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals(View.VISIBLE, row.statusIcon.getVisibility());

        // A tap on the status icon only asks for confirmation; nothing is queued until OK is
        // pressed in the two-button dialog.
        row.statusIcon.performClick();
        assertFalse(ImCore.INSTANCE.outbox.contains(voice));
        ((com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        assertTrue(ImCore.INSTANCE.outbox.contains(voice));
        // After the resend, the message's send_status is 2; a new layout then hides the status
        // icon.
        assertEquals(2, voice.getSend_status());
        layout(chat);
        assertEquals(View.GONE, row.statusIcon.getVisibility());
    }

    @Test
    public void tapsOpenTheVideoPlayerARedPacketTheSendersProfileAndTheImageViewer() throws Exception {
        login();
        // Four rows in time order: text (0), picture (1), video with cover (2) and red packet (3,
        // from the "red_packet" ext with id 5).
        receive("7", "Ann", "look", 1000);
        QfMessage picture = new QfMessage();
        picture.setFrom("7");
        picture.setType(2);
        picture.setSend_time(2000);
        QfImageMessageContent image = new QfImageMessageContent();
        image.setUrl("http://127.0.0.1:1/p.jpg");
        picture.setContentObject(image);
        ImCore.INSTANCE.dispatchMessage(picture, false);
        QfMessage video = new QfMessage();
        video.setFrom("7");
        video.setType(4);
        video.setSend_time(3000);
        QfVideoMessageContent clip = new QfVideoMessageContent();
        clip.setUrl("http://127.0.0.1:1/v.mp4");
        clip.setCover("http://127.0.0.1:1/v.jpg");
        video.setContentObject(clip);
        ImCore.INSTANCE.dispatchMessage(video, false);
        QfMessage packetMessage = receive("7", "Ann", "", 4000);
        packetMessage.putExt("red_packet", new JSONObject().put("red_packet_id", 5).put("red_packet_msg", "Best wishes"));
        ChatActivity chat = openChat();
        RecyclerView list = layout(chat);

        list.getChildAt(2).findViewById(R.id.sdv_cover).performClick();
        Intent player = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/v.mp4", player.getStringExtra("video_path"));
        assertEquals("http://127.0.0.1:1/v.jpg", player.getStringExtra("cover_url"));
        // the player plays it, looping (no_loop false), and drops the cover once it is ready
        VideoPlayActivity playing = Robolectric.buildActivity(VideoPlayActivity.class, player).setup().get();
        // The player's VideoView gets the same path and is started; onPrepared is invoked by hand
        // because no real playback runs under Robolectric.
        android.widget.VideoView videoView = playing.findViewById(R.id.videoView);
        assertEquals("http://127.0.0.1:1/v.mp4", shadowOf(videoView).getVideoPath());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(videoView).getCurrentVideoState());
        android.media.MediaPlayer mp = new android.media.MediaPlayer();
        shadowOf(videoView).getOnPreparedListener().onPrepared(mp);
        assertTrue(mp.isLooping());
        assertEquals(View.GONE, playing.findViewById(R.id.iv_cover).getVisibility());

        // a tap within half a second of the last one is taken as a double tap and dropped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        list.getChildAt(3).findViewById(R.id.row_rec_pic).performClick();
        Intent packet = shadowOf(chat).getNextStartedActivity();
        assertEquals(RedPacketDetailsActivity.class.getName(), packet.getComponent().getClassName());
        // The red-packet screen gets the packet id 5 as the int extra "pid".
        assertEquals(5, packet.getIntExtra("pid", 0));

        // A tap on the sender's avatar opens that sender's profile with uid "7".
        list.getChildAt(0).findViewById(R.id.iv_userhead).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("uid"));

        list.getChildAt(1).findViewById(R.id.iv_receive_Picture).performClick();
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the photo list and a position; the entry at that position is the tapped
        // picture.
        List<?> photos = (List<?>) viewer.getSerializableExtra("photo_list");
        assertEquals("http://127.0.0.1:1/p.jpg", ((PhotoPreviewEntity) photos.get(viewer.getIntExtra("position", -1))).src);
    }

    @Test
    public void aShareToARecentChatSendsItsCardToThePickedConversation() throws Exception {
        login();
        receive("7", "Ann", "hello", 1000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // openChatRecently starts ChatRecentlyActivity from host; its rows list the recent
        // conversations, here only Ann's.
        NavigationUtils.openChatRecently(host, new ShareEntity("9", "Camping", "http://127.0.0.1:1/t/9", "by the lake", "", 0, 0, 0, 1, "app146337://thread?tid=9"));
        ChatRecentlyActivity recently = Robolectric.buildActivity(ChatRecentlyActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewGroup rows = recently.findViewById(R.id.ll_chat_recently);
        assertEquals("Ann", text(rows.getChildAt(0), R.id.tv_conversation_name));

        // Picking a row sends the share at once and finishes the picker. The sent message carries
        // a "shareInfo" ext whose shareDirect is the share's link.
        rows.getChildAt(0).performClick();
        assertTrue(recently.isFinishing());
        QfMessage sent = ImCore.INSTANCE.outbox.get(ImCore.INSTANCE.outbox.size() - 1);
        assertEquals("7", sent.getTo());
        assertEquals("app146337://thread?tid=9", sent.getJsonObjectExt("shareInfo").getString("shareDirect"));
        RecyclerView list = layout(openChat());
        // In the reopened chat, row 0 is "hello" and row 1 is the share, shown as
        // TYPE_SENT_CHAT_SHARE with its title.
        assertEquals(ChatActivityAdapter.TYPE_SENT_CHAT_SHARE, list.getAdapter().getItemViewType(1));
        assertTrue(rowTexts(list, 1).contains("Camping"));
    }

    @Test
    public void anIncomingMessageRaisesANotificationAndCommandsUpdateTheUser() throws Exception {
        // The listeners are cleared before initImCore so that only the ones it registers are
        // present for this test.
        ImCore.INSTANCE.messageListeners.clear();
        ((MyApplication) RuntimeEnvironment.getApplication()).initImCore();
        login();
        receive("7", "Ann", "are you there", 1000);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        // One message gives one notification, titled with the nickname and showing the text. Its
        // content intent opens the chat with the sender's uid.
        assertEquals(1, notifications.size());
        assertEquals("Ann", shadowOf(notifications.get(0)).getContentTitle().toString());
        assertEquals("are you there", shadowOf(notifications.get(0)).getContentText().toString());
        Intent open = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("uid"));

        UserDataEntity me = UserManager.getInstance().getUserData();
        me.setGender(2);
        me.setSign("walking");
        UserManager.getInstance().setUser(me);
        // A command (dispatched with true) whose ext action is "userinfo" carries only a new
        // username and face URL. The gender and sign set just before must survive the update.
        QfMessage cmd = new QfMessage();
        cmd.setExt(new JSONObject().put("action", "userinfo").put("username", "Renamed").put("faceurl", "http://127.0.0.1:1/f.png"));
        ImCore.INSTANCE.dispatchMessage(cmd, true);
        assertEquals("Renamed", UserManager.getInstance().getUsername());
        // what the command doesn't carry stays as it was
        assertEquals(2, UserManager.getInstance().getUserData().getGender());
        assertEquals("walking", UserManager.getInstance().getUserData().getSign());
        // The command adds no notification; the count stays at the one from the earlier message.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void messagesReceivedWhileTheAppIsInTheBackgroundAreCountedUntilItShowsAgain() throws Exception {
        ImCore.INSTANCE.messageListeners.clear();
        ((MyApplication) RuntimeEnvironment.getApplication()).initImCore();
        login();
        // With the only activity paused and stopped, the app counts as in the background, so the
        // message is counted in unnotified. Starting and resuming it resets the count to 0.
        org.robolectric.android.controller.ActivityController<android.app.Activity> screen = Robolectric.buildActivity(android.app.Activity.class).setup();
        screen.pause().stop();
        receive("7", "Ann", "are you there", 1000);
        assertEquals(1, im.MessageNotifier.INSTANCE.unnotified);
        screen.start().resume();
        assertEquals(0, im.MessageNotifier.INSTANCE.unnotified);
    }

    @Test
    public void theGroupQrCardIsSavedAndShared() throws Exception {
        // Writes a 40x40 PNG to the cache and passes its file URI as the QR code URL, so loading
        // needs no network.
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(qr)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "Hikers");
        intent.putExtra("group_desc", "Weekend walks");
        intent.putExtra("qrcode_url", Uri.fromFile(qr).toString());
        GroupQrCodeActivity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("Hikers", ((TextView) card.findViewById(R.id.tv_group_name)).getText().toString());
        // The QR image loads asynchronously; save and share are tested only after qrCodeLoaded is
        // set.
        BackendRule.idleUntil(() -> card.qrCodeLoaded);

        // Saving writes the card image under SAVE_DIR and records its path in savedImagePath.
        card.findViewById(R.id.tv_save).performClick();
        assertTrue(new File(card.savedImagePath).isFile());
        assertTrue(card.savedImagePath.startsWith(PathConstants.SAVE_DIR));

        // Share starts a chooser wrapping an ACTION_SEND Intent whose stream is the file that was
        // saved.
        card.findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(card.savedImagePath)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void anotherDeviceLoginLogsTheImBackInOrEndsTheSessionAsTheServerSays() throws Exception {
        // The event listeners are cleared before initImCore so that only the ones it registers
        // receive the calls below.
        ImCore.INSTANCE.eventListeners.clear();
        ((MyApplication) RuntimeEnvironment.getApplication()).initImCore();
        login();
        // The count is read first because ImAccountVerifier is a singleton whose count carries
        // over from earlier tests.
        int reLogins = ImAccountVerifier.INSTANCE.reLoginCount;
        // With login_status 1 the token is still valid: the IM logs in again (count +1) and the
        // user stays logged in. The test waits until the other-device flag clears.
        backend.answer("user/token", "{\"ret\":0,\"data\":{\"login_status\":1}}");
        for (ImCore.ImEventListener listener : ImCore.INSTANCE.eventListeners) listener.onOtherDeviceLogin(1, "other device");
        BackendRule.idleUntil(() -> !MyApplication.isOtherDeviceLogin());
        assertEquals(reLogins + 1, ImAccountVerifier.INSTANCE.reLoginCount);
        assertTrue(UserManager.getInstance().isLogin());

        // With login_status 0 the count stays the same, the session ends with the conflict flag
        // set, and MainTabActivity is started.
        backend.answer("user/token", "{\"ret\":0,\"data\":{\"login_status\":0}}");
        for (ImCore.ImEventListener listener : ImCore.INSTANCE.eventListeners) listener.onOtherDeviceLogin(1, "other device");
        BackendRule.idleUntil(() -> !MyApplication.isOtherDeviceLogin());
        assertEquals(reLogins + 1, ImAccountVerifier.INSTANCE.reLoginCount);
        assertTrue(AppState.isConflict());
        assertEquals(MainTabActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Text of the TextView with the given id inside a row; it throws if that view is missing or is
     * not a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
