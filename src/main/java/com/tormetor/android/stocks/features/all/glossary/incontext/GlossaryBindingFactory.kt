package com.tormetor.android.stocks.features.all.glossary.incontext

import android.view.View
import androidx.databinding.w_2
import com.tormetor.android.stocks.R
import databinding.FragmentGlossaryBinding

/**
 * The result is cast to FragmentGlossaryBinding, so the view must come from the fragment_glossary
 * layout.
 */
internal object GlossaryBindingFactory : (View) -> FragmentGlossaryBinding {
    override fun invoke(view: View): FragmentGlossaryBinding =
        w_2.f(R.layout.fragment_glossary, view, null) as FragmentGlossaryBinding
}
