package com.pelmevex.app146337.entity

/**
 * One label/value row of the debug info list. A row with isCopy shows a copy action for value; a
 * blank row with canCopyValue carries the text that its copy action puts on the clipboard.
 */
data class DebugBean(
    var title: String?,
    var value: String?,
    var isCopy: Boolean = false,
    var canCopyValue: String? = null
)
