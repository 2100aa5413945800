/*
 * Turns one synced EM message into a QfMessage. Subclasses decide which messages they accept and
 * build the result, and toQfMessage holds the shared mapping. That mapping reads fields from
 * EmSyncMessage, translates group targets through GroupNameCache, and builds a JSON ext string. It
 * fills known ext keys first, then copies the remaining raw extras.
 */
package com.pelmevex.app146337.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.qianfan.qfim.core.AtUserHelper
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/**
 * 单条 EM 消息 → QfMessage 的转换器。
 */
abstract class MessageConverter {

    abstract fun accepts(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // A msgType of 0 gives chat type 1, and any other value gives 2. The branches below treat
        // 2 as a group chat.
        val chatType = if (emMessage.msgType == 0) 1 else 2
        // "file" and "img" share code 2. An unknown type falls back to 1, the same code as "txt".
        val messageType = when (emMessage.type) {
            "loc" -> 5
            "video" -> 4
            "audio" -> 3
            "file", "img" -> 2
            "txt" -> 1
            "cmd" -> 0
            else -> 1
        }
        // The direction flag is inverted: an EM direction of 0 becomes 1, and any other value
        // becomes 0.
        val direction = if (emMessage.msgDirection == 0) 1 else 0
        // Only isRead == 1 maps to 2. Every other value, including unknown ones, maps to 1.
        val readStatus = if (emMessage.isRead == 1) 2 else 1
        val createTime = emMessage.msgTime
        // Only text messages carry content here; every other type gets an empty string.
        val content = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val fromId = emMessage.from
        var toId = emMessage.to
        if (chatType == 2) {
            // If the group ID is not cached, toId becomes an empty string, and that empty value is
            // what goes into both the message and to_uid.
            toId = GroupNameCache.getGroupName(toId)
        }
        // An EM status of 2 keeps 2, and any other status becomes 3.
        val sendStatus = if (emMessage.status == 2) 2 else 3
        val ext = JSONObject()
        putExtIfPresent(ext, emMessage, "from_uid", "fromid")
        putExtIfPresent(ext, emMessage, "from_nickname", "from")
        putExtIfPresent(ext, emMessage, "from_avatar", "fheadimg")
        // to_uid is always written, even when empty, unlike the optional keys around it.
        ext["to_uid"] = toId
        putExtIfPresent(ext, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            putExtIfPresent(ext, emMessage, "to_nickname", "to")
        } else {
            putExtIfPresent(ext, emMessage, "group_name", "groupname")
            putExtIfPresent(ext, emMessage, "group_avatar", "groupimage")
            if (messageType == 1) {
                // @-mention UIDs are pulled from the text content only for group text messages.
                val atUids = AtUserHelper.getAtUids(content)
                ext["group_at"] = atUids
            }
        }
        // This runs last, so an ext entry outside the skip list that shares a name with a key set
        // above replaces that key. For example, a raw "to_uid" entry would overwrite the value
        // written earlier.
        copyExtras(emMessage, ext)
        return QfMessage(
            emMessage.msgId,
            chatType,
            fromId,
            toId,
            messageType,
            sendStatus,
            readStatus,
            createTime,
            content,
            ext.toJSONString(),
            direction
        )
    }

    /**
     * A missing key yields an empty string instead of null.
     */
    fun getExtString(emMessage: EmSyncMessage, key: String): String =
        if (emMessage.ext.containsKey(key)) emMessage.ext.getString(key) else ""

    fun putExtIfPresent(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        // An empty value is treated the same as a missing one, and nothing is written.
        val value = getExtString(emMessage, emMessageName)
        if (value.isNotEmpty()) {
            ext[qfExtName] = value
        }
    }

    fun copyExtras(emMessage: EmSyncMessage, extra: JSONObject) {
        val iterator = emMessage.ext.entries.iterator()
        // These source keys are already mapped under new names above, so they are not copied a
        // second time.
        val keyList = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            val value = entry.value
            if (!keyList.contains(key)) {
                // A string that validates as JSON is stored as the parsed structure, so a nested
                // object stays an object in the output ext rather than an escaped string.
                if (value is String && JSONValidator.from(value).validate()) {
                    extra[key] = JSON.parse((value as String?).toString())
                } else {
                    extra[key] = value
                }
            }
        }
    }
}
