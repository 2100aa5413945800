package com.pelmevex.app146337.entity.live

/**
 * A user as the reward and ranking rows show one: ids and avatar, and what the ranking adds
 * (name, level, gift and rank). An entry with every field null stands for the "more" cell.
 */
data class userBean(
    val id: Int?,
    val user_id: Int?,
    val avatar: String?,
    val username: String?,
    val nickname: String?,
    val gender: Int?,
    val level: String?,
    val gift_num: Int?,
    val gift_name: String?,
    val gift_icon: String?,
    val rank: Int?,
)
