/*
 * Serializable holder for a link's url and introduce text, both starting as empty strings.
 */
package com.pelmevex.app146337.newforum.entity;

import java.io.Serializable;

public class AddLinkEntity implements Serializable {
    public String url = "";
    public String introduce = "";
}
