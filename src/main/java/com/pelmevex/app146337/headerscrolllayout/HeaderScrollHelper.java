package com.pelmevex.app146337.headerscrolllayout;

/** The helper of a layout whose header scrolls away (ScrollableHelper, with its ScrollableContainer). */
public class HeaderScrollHelper extends com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper {
}
