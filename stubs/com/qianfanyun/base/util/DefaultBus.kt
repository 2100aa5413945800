// Stand-in for the maker's com.qianfanyun.base.util.DefaultBus: the libraries' event bus, forwarded to the app's bus.
package com.qianfanyun.base.util

object DefaultBus {
    private var listener: EventBusListener? = null

    interface EventBusListener {
        fun post(o: Any)

        fun postSticky(o: Any)

        fun register(o: Any)

        fun unregister(o: Any)
    }

    fun setListener(listener: EventBusListener?) {
        this.listener = listener
    }

    fun post(o: Any) {
        listener?.post(o)
    }

    fun postSticky(o: Any) {
        listener?.postSticky(o)
    }

    fun register(o: Any) {
        listener?.register(o)
    }

    fun unregister(o: Any) {
        listener?.unregister(o)
    }
}
