/*
 * Turns a synced "loc" message into a QfMessage with location content taken from the body's lat,
 * lng and addr.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfan.qfim.db.dbhelper.model.im.content.QfLocationMessageContent

/** 位置消息（loc）：body 的 lat、lng 和地址 addr。 */
class LocationMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "loc"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val content = QfLocationMessageContent()
        // The coordinates are read as plain doubles through getDoubleValue, and a missing addr
        // becomes "", so no field ends up null.
        content.lat = emMessage.body.getDoubleValue("lat")
        content.lng = emMessage.body.getDoubleValue("lng")
        content.address = emMessage.body.getString("addr") ?: ""
        qfMessage.contentObject = content
        return qfMessage
    }
}
