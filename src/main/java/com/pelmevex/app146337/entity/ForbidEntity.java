/*
 * Mute state: an int flag and the reason text that goes with it.
 */
package com.pelmevex.app146337.entity;

/**
 * 功能描述: 禁言状态实体
 */

public class ForbidEntity {

    public int is_forbid;
    public String forbid_reason;
}
