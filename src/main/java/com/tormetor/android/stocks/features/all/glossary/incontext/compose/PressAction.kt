/*
 * Forwards each invocation to the wrapped no-argument callback and adds nothing else.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal class PressAction(
    private val onPress: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPress()
    }
}
