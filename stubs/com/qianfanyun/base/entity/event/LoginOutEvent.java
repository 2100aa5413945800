// Stand-in for the maker's com.qianfanyun.base.entity.event.LoginOutEvent (posted on the bus after a logout).
package com.qianfanyun.base.entity.event;

public class LoginOutEvent {
}
