/*
 * Binding factory for the start-live screen. It finds the binding class's static inflate method by
 * reflection, inflates the layout with the activity's inflater, calls initExtraViews and sets the
 * root as the content view. It then returns the binding.
 */
package com.pelmevex.app146337.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app146337.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

class StartLiveBindingInitializer(private val thisBinding: BaseActivity) :
    Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        thisBinding.apply {
            val layoutInflater = thisBinding.layoutInflater
            val invoke = ActivityStartliveBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            ).invoke(null, layoutInflater) as ActivityStartliveBinding
            initExtraViews()
            setContentView(invoke.getRoot())
            return invoke
        }
    }
}
