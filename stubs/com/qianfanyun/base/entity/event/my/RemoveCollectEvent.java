// Stand-in for the maker's com.qianfanyun.base.entity.event.my.RemoveCollectEvent (a collection was removed).
package com.qianfanyun.base.entity.event.my;

public class RemoveCollectEvent {
}
