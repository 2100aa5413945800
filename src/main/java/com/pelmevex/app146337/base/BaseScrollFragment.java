/*
 * Home fragment base that also exposes a scrollable container.
 */
package com.pelmevex.app146337.base;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {}
