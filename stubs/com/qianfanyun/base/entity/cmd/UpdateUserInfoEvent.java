// Stand-in for the maker's event com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent (posted on the app's event bus).
package com.qianfanyun.base.entity.cmd;

public class UpdateUserInfoEvent {
}
