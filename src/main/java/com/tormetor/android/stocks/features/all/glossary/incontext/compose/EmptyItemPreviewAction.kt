/*
 * A no-op action: invoking it does nothing, so any press is ignored.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

internal object EmptyItemPreviewAction : () -> Unit {
    override fun invoke() {
    }
}
