/*
 * Turns a synced "cmd" message into a plain QfMessage and copies the body's action into its ext.
 */
package converter

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.pelmevex.app146337.qfim.sync.MessageConverter
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage

/** 透传消息（cmd）：body 的 action 放进 ext 的 action（收到 cmd 消息时按它分派）。 */
class CmdMessageConverter : MessageConverter() {
    override fun accepts(emMessage: EmSyncMessage): Boolean = emMessage.type == "cmd"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessage = toQfMessage(emMessage)
        val action = emMessage.body.getString("action")
        // A null or empty action adds no ext entry, so readers of ext find no action key at all.
        if (!action.isNullOrEmpty()) {
            qfMessage.putExt("action", action)
        }
        return qfMessage
    }
}
