/*
 * Carries the state of one red packet: whether it was opened, its id and name, the user's envelope
 * id and the scheme to follow after a successful open, as public fields with bean accessors.
 */
package com.pelmevex.app146337.entity;

public class RedPacketJsEntity {

    public String source;

    /**
     * false表示未拆过，true表示已经拆过
     */
    public boolean isOpen;

    /**
     * 红包Id
     */
    public int packetId;

    /**
     * 红包名字
     */
    public String packetName;

    /**
     * 用户拆红包的id 默认0
     */
    public int user_envelope_id = 0;

    /**
     * 红包拆成功后跳转到哪个详情
     */
    public String scheme = "";

    /**
     * The no-arg constructor leaves user_envelope_id at 0 and scheme at an empty string; the other
     * fields start as null or false.
     */
    public RedPacketJsEntity() {

    }


    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Named setOpen, to pair with isOpen(), so bean conventions see a property called open even
     * though the field is isOpen.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
