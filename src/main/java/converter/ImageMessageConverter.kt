/*
 * Turns synced "img" and "file" messages alike into a QfMessage with image content: the body's url
 * and, when present, the width and height.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfan.qfim.db.dbhelper.model.im.content.QfImageMessageContent

/** 图片消息（img，以及同样记为图片的 file）：body 的 url 和 size 的宽高。 */
class ImageMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "img" || emMessage.type == "file"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val content = QfImageMessageContent()
        content.url = emMessage.body.getString("url") ?: ""
        val size = emMessage.body.getJSONObject("size")
        // Without a size object, width and height keep QfImageMessageContent's own values; a size
        // object missing one key gives that key's getIntValue result.
        if (size != null) {
            content.width = size.getIntValue("width")
            content.height = size.getIntValue("height")
        }
        qfMessage.contentObject = content
        return qfMessage
    }
}
