/*
 * Describes a red packet to send: a target kind, a target id, optional recipient name and head
 * image, and a message and packet id that only setters fill in. The two-argument constructor
 * delegates to the four-argument one with null name and image. Those recipient fields therefore
 * stay null unless the longer constructor or a setter supplies them.
 */
package com.pelmevex.app146337.entity.packet;

import java.io.Serializable;

/**
 * 发送红包
 */

public class SendPacketEntity implements Serializable{

	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * class changes; changing it makes them fail to deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 5927595773677801157L;

	public RedPacketTargetType targetType;// 红包目标类型

	public int targetId;
	// 红包消息
	public String packetMsg;
	// 红包编号id
	public String  eid;
	// 发送对象名字
	public String toUserName;
	// 发送对象头像
	public String  toHeadImageName;
	
	public SendPacketEntity(RedPacketTargetType targetType,int targetId,String username,String headImg){
		this.targetType = targetType;
		this.targetId = targetId;
		this.toUserName = username;
		this.toHeadImageName = headImg;
	}

	/**
	 * 红包目标类型(1帖子，2拍，3单聊，4组，5 分类信息)
	 */
	public enum RedPacketTargetType{
		RED_PACKET_TARGET_TYPE_POST(1),
		RED_PACKET_TARGET_TYPE_PAI(2),
		RED_PACKET_TARGET_TYPE_CHAT(3),
		RED_PACKET_TARGET_TYPE_GROUP(4),
		RED_PACKET_TARGET_TYPE_CLASSIFY(5);

		/**
		 * Numeric code of the target kind, starting at 1 and so differing from ordinal(). For
		 * example, RED_PACKET_TARGET_TYPE_CHAT has ordinal 2 but index 3; getIndex() returns this
		 * code, not the ordinal.
		 */
		public int index;
		RedPacketTargetType(int index){
			this.index = index;
		}

		public int getIndex() {
			return index;
		}
	}

	public SendPacketEntity(RedPacketTargetType targetType, int targetId){
		this(targetType,targetId,null,null);
	}

	public String getEid() {
		return eid;
	}

	public String getPacketMsg() {
		return packetMsg;
	}

	public int getTargetId() {
		return targetId;
	}

	public RedPacketTargetType getTargetType() {
		return targetType;
	}


	public String getToHeadImageName() {
		return toHeadImageName;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setEid(String eid) {
		this.eid = eid;
	}

	public void setPacketMsg(String packetMsg) {
		this.packetMsg = packetMsg;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public void setTargetType(RedPacketTargetType targetType) {
		this.targetType = targetType;
	}

	public void setToHeadImageName(String toHeadImageName) {
		this.toHeadImageName = toHeadImageName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}
}
