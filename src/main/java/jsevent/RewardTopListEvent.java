/*
 * Mutable holder for one rewarding user: id, name and avator are filled through setters, and any
 * field left unset stays 0 or null.
 */
package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page's reward list changed: the newest rewarding user. */
public class RewardTopListEvent extends BaseJsEvent {
    private int id;
    private String name;
    /**
     * Spelled avator; its getter and setter keep that spelling.
     */
    private String avator;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }
}
