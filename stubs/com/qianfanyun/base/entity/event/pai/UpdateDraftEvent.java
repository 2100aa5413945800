// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.UpdateDraftEvent (posted when the drafts changed).
package com.qianfanyun.base.entity.event.pai;

public class UpdateDraftEvent {
}
