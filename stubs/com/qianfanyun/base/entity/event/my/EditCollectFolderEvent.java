// Stand-in for the maker's com.qianfanyun.base.entity.event.my.EditCollectFolderEvent (a collection folder was made or changed).
package com.qianfanyun.base.entity.event.my;

public class EditCollectFolderEvent {
}
