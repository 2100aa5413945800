/*
 * Turns a synced "video" message into a QfMessage with video content: the url, a cover from thumb,
 * the length and the file size.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVideoMessageContent

/** 视频消息（video）：body 的 url、封面 thumb、时长 length 和文件大小 file_length。 */
class VideoMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "video"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val content = QfVideoMessageContent()
        content.url = emMessage.body.getString("url") ?: ""
        content.cover = emMessage.body.getString("thumb") ?: ""
        content.length = emMessage.body.getIntValue("length")
        // file_length is read as a long so that sizes beyond the int range fit; a missing url or
        // thumb becomes "".
        content.size = emMessage.body.getLongValue("file_length")
        qfMessage.contentObject = content
        return qfMessage
    }
}
