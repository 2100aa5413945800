/*
 * Robolectric tests check how MessageConverterHub turns Easemob history records (EmSyncMessage)
 * into the app's QfMessage. The em helper builds a record with fixed sender, receiver, id and
 * timestamp, parsing the given body and ext strings with fastjson. One test converts one record
 * per message kind and checks its type code, content fields and ext keys. The other converts a
 * group text through the shared GroupNameCache singleton, which it fills before converting and
 * clears afterwards.
 */
package com.pelmevex.app146337.qfim.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app146337.qfim.entity.EmSyncMessage;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MessageConverterHubTest {

    private static EmSyncMessage em(String type, String body, String ext) {
        EmSyncMessage m = new EmSyncMessage();
        // The message id is derived from the type, so each record in a test gets a distinct id.
        m.setMsgId("m-" + type);
        m.setType(type);
        m.setFrom("em_7");
        m.setTo("em_9");
        m.setMsgTime(1700000000000L);
        // An empty JSON string yields an empty object, so converters always get a non-null body
        // and ext.
        m.setBody(JSON.parseObject(body));
        m.setExt(JSON.parseObject(ext));
        return m;
    }

    @Test
    public void eachKindOfTheEasemobHistoryBecomesItsImMessage() {
        QfMessage text = MessageConverterHub.INSTANCE.convert(em("txt", "{\"msg\":\"hello\"}", "{\"fromid\":\"7\"}"));
        // A text record becomes type 1, with the ext's fromid stored as from_uid.
        assertEquals(1, text.getType());
        assertEquals("hello", ((QfTextMessageContent) text.getContentObject()).getMessageText());
        assertEquals("7", text.getStringExt("from_uid"));
        // Without an Easemob direction set, the message comes out with direct 1, and msgTime is
        // kept as send_time.
        assertEquals(1, text.getDirect());
        assertEquals(1700000000000L, text.getSend_time());

        QfImageMessageContent image = (QfImageMessageContent) MessageConverterHub.INSTANCE.convert(
                em("img", "{\"url\":\"http://img/1.jpg\",\"size\":{\"width\":480,\"height\":720}}", "{}")).getContentObject();
        assertEquals("http://img/1.jpg", image.getUrl());
        // Image height comes from the nested size object, 720 here.
        assertEquals(720, image.getHeight());

        QfMessage voice = MessageConverterHub.INSTANCE.convert(em("audio", "{\"url\":\"http://a/1.amr\",\"length\":6}", "{}"));
        // Voice is type 3, keeping the body's length of 6.
        assertEquals(3, voice.getType());
        assertEquals(6, ((QfVoiceMessageContent) voice.getContentObject()).getLength());

        QfMessage video = MessageConverterHub.INSTANCE.convert(em("video", "{\"url\":\"http://v/1.mp4\",\"thumb\":\"http://v/1.jpg\",\"length\":12}", "{}"));
        assertEquals(4, video.getType());
        // Video is type 4, and the body's thumb becomes the cover.
        assertEquals("http://v/1.jpg", ((QfVideoMessageContent) video.getContentObject()).getCover());

        QfMessage place = MessageConverterHub.INSTANCE.convert(em("loc", "{\"addr\":\"West Lake\",\"lat\":30.25,\"lng\":120.15}", "{}"));
        // Location is type 5; addr becomes the address and lng is kept within 0.0001.
        assertEquals(5, place.getType());
        assertEquals("West Lake", ((QfLocationMessageContent) place.getContentObject()).getAddress());
        assertEquals(120.15, ((QfLocationMessageContent) place.getContentObject()).getLng(), 0.0001);

        QfMessage cmd = MessageConverterHub.INSTANCE.convert(em("cmd", "{\"action\":\"uploadlog\"}", "{}"));
        // A command becomes type 0, with its action carried as an ext value.
        assertEquals(0, cmd.getType());
        assertEquals("uploadlog", cmd.getStringExt("action"));

        // An unknown record type converts to null instead of throwing.
        assertNull(MessageConverterHub.INSTANCE.convert(em("custom", "{}", "{}")));
    }

    @Test
    public void aGroupTextGetsItsMappedGroupItsMentionsAndOnlyTheExtrasThatAreNotEasemobFields() {
        // Maps the Easemob group id em_9 to the app group 321, which the converted message then
        // uses as its receiver.
        GroupNameCache.INSTANCE.setGroupNames(Collections.singletonMap("em_9", "321"));
        EmSyncMessage m = em("txt", "{\"msg\":\"@12 @15 see you\"}",
                "{\"fromid\":\"7\",\"from\":\"Ann\",\"groupname\":\"Hikers\",\"card\":\"{\\\"id\\\":4}\",\"level\":3}");
        // msgType 1, msgDirection 1 and read 1 map to chat_type 2, direct 0 and status 2.
        m.setMsgType(1);
        m.setMsgDirection(1);
        m.setRead(1);
        QfMessage message = MessageConverterHub.INSTANCE.convert(m);
        // The mapping is cleared right after converting, so a failing assertion cannot leave it in
        // the singleton for other tests.
        GroupNameCache.INSTANCE.setGroupNames(null);

        assertEquals(2, message.getChat_type());
        assertEquals("321", message.getTo());
        assertEquals(0, message.getDirect());
        assertEquals(2, message.getStatus());
        assertEquals("321", message.getStringExt("to_uid"));
        assertEquals("Hikers", message.getStringExt("group_name"));
        // Each @-mention in the text is collected as a string id, in order.
        assertEquals("[\"12\",\"15\"]", message.getJsonArrayExt("group_at").toString());
        // Easemob's own fields are renamed above and not copied again under their old names.
        assertFalse(message.containsKey("fromid"));
        assertFalse(message.containsKey("groupname"));
        // Extras that are not Easemob fields are copied as they are, and the card string comes
        // back as a parsed JSON object.
        assertEquals(3, message.getIntExt("level"));
        JSONObject card = message.getFastJsonObjectExt("card");
        assertTrue(card != null && card.getIntValue("id") == 4);
    }
}
