package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page asks to open the thread's comments. */
public class JumpForumCommentEvent extends BaseJsEvent {
}
