// Stand-in for the maker's com.qianfanyun.base.entity.chat.ChatRedPacketEntity (a tapped red packet of a chat, posted on the bus for the chat screen to open).
package com.qianfanyun.base.entity.chat;

public class ChatRedPacketEntity {
    private String emMessageId;
    private String eid;
    private com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType targetType;
    private int uid;
    private String userName;
    private String userAvatar;
    private int pid;
    private int status;
    private String msg;
    private String failureMsg;

    public String getEmMessageId() { return emMessageId; }
    public void setEmMessageId(String emMessageId) { this.emMessageId = emMessageId; }
    public String getEid() { return eid; }
    public void setEid(String eid) { this.eid = eid; }
    public com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType getTargetType() { return targetType; }
    public void setTargetType(com.pelmevex.app146337.entity.packet.SendPacketEntity.RedPacketTargetType targetType) { this.targetType = targetType; }
    public int getUid() { return uid; }
    public void setUid(int uid) { this.uid = uid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserAvatar() { return userAvatar; }
    public void setUserAvatar(String userAvatar) { this.userAvatar = userAvatar; }
    public int getPid() { return pid; }
    public void setPid(int pid) { this.pid = pid; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getFailureMsg() { return failureMsg; }
    public void setFailureMsg(String failureMsg) { this.failureMsg = failureMsg; }
}
