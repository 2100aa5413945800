/*
 * Shows a personal-info guide screen whose back button simply finishes it. The guide text is
 * replaced with a site-specific string when PathConstants.SITE_ID matches one value.
 */
package com.pelmevex.app146337.activity.My

import android.os.Bundle
import android.view.LayoutInflater
import com.pelmevex.app146337.R
import com.pelmevex.app146337.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity
import constants.PathConstants

class PersonInfoGuideActivity : BaseActivity() {

    // Inflates the binding reflectively, then attaches it as the content view
    private val binding: ActivityPersonInfoGuideBinding by lazy {
        val binding = ActivityPersonInfoGuideBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPersonInfoGuideBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        binding.backButton.setOnClickListener { finish() }
        // Only this exact SITE_ID changes the text; every other site keeps whatever text the
        // layout sets.
        if (PathConstants.SITE_ID == 1566){
            binding.guideText.setText(R.string.person_info_guide_suqian)
        }
    }
}
