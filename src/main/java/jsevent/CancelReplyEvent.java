package jsevent;

import com.qianfanyun.base.entity.event.BaseJsEvent;

/** The page closed its reply box. */
public class CancelReplyEvent extends BaseJsEvent {
}
