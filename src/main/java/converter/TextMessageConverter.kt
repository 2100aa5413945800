/*
 * Turns a synced "txt" message into a QfMessage without a separate content object.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** 文本消息（txt）：正文即 body 的 msg。 */
class TextMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "txt"

    /**
     * A text message needs nothing beyond toQfMessage's result, which is returned unchanged.
     */
    override fun convert(emMessage: EmSyncMessage): QfMessage = toQfMessage(emMessage)
}
