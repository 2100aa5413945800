/*
 * Holds one process-wide map that converters read to turn an EM group ID into the stored group ID.
 */
package com.pelmevex.app146337.qfim.sync

/**
 * EM 群组 ID → 千帆群组 ID 的映射缓存。
 */
object GroupNameCache {

    /**
     * Until this map is assigned, every lookup returns an empty string.
     */
    var groupNames: Map<String, String>? = null

    /**
     * Returns an empty string when the map is null or lacks the key, so callers never get null.
     */
    fun getGroupName(emGroupId: String): String {
        var qfGroupId = ""
        groupNames?.let {
            if (it.containsKey(emGroupId)) {
                qfGroupId = it[emGroupId]!!
            }
        }
        return qfGroupId
    }
}
