package com.tormetor.android.stocks.features.all.glossary.incontext

import android.view.View
import databinding.FragmentGlossaryBinding

/**
 * Binds an already inflated view, which must come from the fragment_glossary layout.
 */
internal object GlossaryBindingFactory : (View) -> FragmentGlossaryBinding {
    override fun invoke(view: View): FragmentGlossaryBinding =
        FragmentGlossaryBinding.bind(view)
}
