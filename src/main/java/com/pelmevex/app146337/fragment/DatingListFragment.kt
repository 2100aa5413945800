/*
 * Base for the dating list pages: subclasses supply the request, each row's value text and whether
 * ranks show, and this class does the rest. onCreateView builds the list and the message text,
 * then calls load; tapping the message calls load again. Each answer goes to the adapter and to
 * onLoaded before any message is shown.
 */
package com.pelmevex.app146337.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.HttpCallback
import com.pelmevex.app146337.R
import com.pelmevex.app146337.activity.adapter.DatingRankAdapter
import com.pelmevex.app146337.entity.home.DatingRankEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.Call

/**
 * A page of the dating lists: asks the server for its rows (argument "type" chooses the list) when
 * its view is made, and shows them, the server's text when it answers otherwise, or a retry text.
 */
abstract class DatingListFragment : Fragment() {

    /**
     * Both lateinit fields are set in onCreateView before the first load, which reads them.
     */
    private lateinit var adapter: DatingRankAdapter
    private lateinit var message: TextView

    /** The request for this page's rows. */
    abstract fun request(type: Int): Call<BaseEntity<List<DatingRankEntity>>>

    /** A row's value text. */
    abstract fun valueOf(row: DatingRankEntity): String

    /**
     * Passed to the adapter once, when the view is made; subclasses override it as a constant.
     */
    open val ranked: Boolean = false

    /** Told the rows of each answer. */
    open fun onLoaded(rows: List<DatingRankEntity>?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dating_list, container, false)
        val list: RecyclerView = view.findViewById<RecyclerView>(R.id.rv_list)!!
        message = view.findViewById<TextView>(R.id.tv_message)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = DatingRankAdapter(requireContext(), ranked) { valueOf(it) }
        list.adapter = adapter
        message.setOnClickListener { load() }
        load()
        return view
    }

    private fun load() {
        message.visibility = View.GONE
        // A missing "type" argument means type 0.
        request(arguments?.getInt("type") ?: 0).enqueue(object : HttpCallback<BaseEntity<List<DatingRankEntity>>>() {
            override fun onSuc(response: BaseEntity<List<DatingRankEntity>>?) {
                // The adapter and onLoaded get the answer even if the fragment is no longer added;
                // only the message waits on isAdded. Null or empty data shows the empty text.
                adapter.setData(response?.data)
                onLoaded(response?.data)
                if (isAdded && response?.data.isNullOrEmpty()) show(getString(R.string.dating_list_empty))
            }

            override fun onOtherRet(response: BaseEntity<List<DatingRankEntity>>?, ret: Int) {
                // The server's own text is shown first; a null text falls back to the failed text.
                if (isAdded) show(response?.text ?: getString(R.string.dating_list_failed))
            }

            override fun onFail(call: Call<BaseEntity<List<DatingRankEntity>>>?, t: Throwable?, httpCode: Int) {
                if (isAdded) show(getString(R.string.dating_list_failed))
            }

            override fun onAfter() {
            }
        })
    }

    private fun show(text: String) {
        // An answer that arrives after the fragment is detached must not call getString or touch
        // the view.
        if (!isAdded) return
        message.text = text
        message.visibility = View.VISIBLE
    }
}
