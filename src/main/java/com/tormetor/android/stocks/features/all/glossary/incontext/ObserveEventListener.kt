/*
 * Handles observed events: a null event or a null take() result is skipped, the empty-term marker
 * opens the glossary settings activity, and other terms do nothing.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext

import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryActivity
import app.ui.inputfilter.OnceValue

class ObserveEventListener(
    private val outer: GlossaryBottomSheetFragment,
) : (OnceValue<*>?) -> Unit {
    override fun invoke(event: OnceValue<*>?) {
        event?.take()?.let {
            when (it as GlossaryTermBase) {
                EmptyGlossaryTerm.instance ->
                    outer.startActivity(SettingsGlossaryActivity.getIntent(outer.requireContext()))
            }
        }
    }
}
