// Stand-in for the maker's com.qianfanyun.base.entity.event.pai.RewardSuccessEvent (posted on the app's bus when a reward went through).
package com.qianfanyun.base.entity.event.pai;

public class RewardSuccessEvent {
}
