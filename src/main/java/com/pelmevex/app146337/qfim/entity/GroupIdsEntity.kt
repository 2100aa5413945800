package com.pelmevex.app146337.qfim.entity

/** chatgroup/im-group-ids 的结果：环信群组 ID → 千帆群组 ID（GroupNameCache.groupNames 的内容）。 */
class GroupIdsEntity : HashMap<String, String>()
