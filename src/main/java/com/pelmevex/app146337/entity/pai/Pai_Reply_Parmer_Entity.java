/*
 * Bundles the fields of one reply to send: content, ids, mentioned user ids, device and network
 * details, coordinates and position.
 */
package com.pelmevex.app146337.entity.pai;

import java.io.Serializable;
import java.util.List;

public class Pai_Reply_Parmer_Entity implements Serializable {
    public String content;
    /**
     * Boxed Integer fields stay null until assigned, so an unset value is told apart from an
     * explicit 0.
     */
    public Integer side_id;
    public Integer reply_id;
    public List<Integer> at_uid;
    public String product_code;
    public String device;
    public String mac;
    public String net;
    public String lat;
    public String lng;
    public Integer position;
}
