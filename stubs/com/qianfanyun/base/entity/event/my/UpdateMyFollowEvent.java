// Stand-in for the maker's com.qianfanyun.base.entity.event.my.UpdateMyFollowEvent (posted when the user's follow / fan lists changed).
package com.qianfanyun.base.entity.event.my;

public class UpdateMyFollowEvent {
}
