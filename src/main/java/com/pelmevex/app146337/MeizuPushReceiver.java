/*
 * Marker subclass that adds nothing and inherits all Meizu push message handling from
 * EMMzMsgReceiver.
 */
package com.pelmevex.app146337;

import com.hyphenate.push.platform.meizu.EMMzMsgReceiver;

public class MeizuPushReceiver extends EMMzMsgReceiver {
}
