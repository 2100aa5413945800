/*
 * Turns a synced "audio" message into a QfMessage whose voice content holds the body's url and
 * length.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent

/** 语音消息（audio）：body 的 url 和 length（秒）。 */
class AudioMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "audio"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val content = QfVoiceMessageContent()
        // A missing url becomes "", and getIntValue yields a plain int, so neither field ends up
        // null.
        content.url = emMessage.body.getString("url") ?: ""
        content.length = emMessage.body.getIntValue("length")
        qfMessage.contentObject = content
        return qfMessage
    }
}
