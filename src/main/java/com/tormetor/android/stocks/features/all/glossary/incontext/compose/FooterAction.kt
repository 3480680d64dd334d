/*
 * Wraps a glossary footer so that invoking this object runs the footer's own action, read from the
 * footer at each call.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryFooter

internal class FooterAction(
    private val footer: GlossaryFooter,
) : () -> Unit {
    override fun invoke() {
        footer.action.invoke()
    }
}
