// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.RedPacketReceiveEvent (a red packet of a target (type, id) was received).
package com.qianfanyun.base.entity.event.pai;

public class RedPacketReceiveEvent {
    private final com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType type;
    private final int id;

    public RedPacketReceiveEvent(com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
