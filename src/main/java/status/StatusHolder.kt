/*
 * Mutable int box that lets a callee change a status the caller reads.
 */
package status

/**
 * 状态包装类，用于传递和修改状态值。
 */
class StatusHolder(
    @JvmField
    var status: Int
) {
    fun getStatus(): Int = status

    fun setStatus(status: Int) {
        this.status = status
    }
}
