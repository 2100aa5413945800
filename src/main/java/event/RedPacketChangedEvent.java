package event;

import com.pelmevex.app146337.entity.packet.SendPacketEntity;

/**
 * Posted on the bus after a red packet was sent to a target, so the screen that shows that target
 * (a post, a pai, a chat or a group) can reload its red packets.
 */
public class RedPacketChangedEvent {
    private final SendPacketEntity.RedPacketTargetType type;
    private final int id;

    public RedPacketChangedEvent(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
