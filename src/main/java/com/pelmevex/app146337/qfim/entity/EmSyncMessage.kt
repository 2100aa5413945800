package com.pelmevex.app146337.qfim.entity

import com.alibaba.fastjson.JSONObject

/**
 * 一条环信历史消息（同步到千帆 IM 前的原样）：id、会话类型、消息种类、方向、已读与发送状态、时间、收发双方，
 * 以及消息体 body（txt 的 msg，img/file/audio/video 的 url 等，loc 的 addr/lat/lng，cmd 的 action）和扩展字段 ext。
 */
class EmSyncMessage {
    var msgId: String = ""
    /** 0 a private chat, else a group chat. */
    var msgType: Int = 0
    /** txt, img, file, audio, video, loc or cmd. */
    var type: String = ""
    /** 0 sent by this user, 1 received. */
    var msgDirection: Int = 0
    var isRead: Int = 0
    /** 2 sent. */
    var status: Int = 0
    var msgTime: Long = 0
    var from: String = ""
    var to: String = ""
    var body: JSONObject = JSONObject()
    var ext: JSONObject = JSONObject()
}
