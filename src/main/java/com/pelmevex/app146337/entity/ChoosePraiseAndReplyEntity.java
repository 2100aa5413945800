/*
 * Serializable pair of reply and like flags, both starting at 1.
 */
package com.pelmevex.app146337.entity;

import java.io.Serializable;

public class ChoosePraiseAndReplyEntity implements Serializable {
    public int allow_reply = 1;
    public int allow_like = 1;
}
