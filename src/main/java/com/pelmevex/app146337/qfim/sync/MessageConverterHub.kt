/*
 * Picks the converter for an EM message by asking each registered MessageConverter in list order.
 * The list is mutable and can be swapped or extended at runtime.
 */
package com.pelmevex.app146337.qfim.sync

import com.pelmevex.app146337.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import converter.AudioMessageConverter
import converter.CmdMessageConverter
import converter.ImageMessageConverter
import converter.LocationMessageConverter
import converter.TextMessageConverter
import converter.VideoMessageConverter

/**
 * EM 消息转换分发。按注册顺序遍历各 [MessageConverter]，每个能 accept 的转换器都会执行 convert，
 * 返回最后一个命中的转换结果。
 */
object MessageConverterHub {

    /**
     * List order matters, because a later accepting converter's result replaces an earlier one's.
     */
    var converters: MutableList<MessageConverter> = mutableListOf(
        TextMessageConverter(),
        ImageMessageConverter(),
        AudioMessageConverter(),
        VideoMessageConverter(),
        LocationMessageConverter(),
        CmdMessageConverter()
    )

    /**
     * This instance is separate from the CmdMessageConverter held in converters.
     */
    var cmdConverter: CmdMessageConverter = CmdMessageConverter()

    /**
     * Returns null when no converter accepts the message.
     */
    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        for (converter in converters) {
            if (converter.accepts(emMessage)) {
                qfMessage = converter.convert(emMessage)
            }
        }
        return qfMessage
    }
}
