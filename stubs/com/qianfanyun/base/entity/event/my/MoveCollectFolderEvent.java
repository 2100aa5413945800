// Stand-in for the maker's com.qianfanyun.base.entity.event.my.MoveCollectFolderEvent (a collection moved to another folder).
package com.qianfanyun.base.entity.event.my;

public class MoveCollectFolderEvent {
}
