/*
 * Holds a callback object that does nothing when invoked.
 */
package com.tormetor.android.stocks.features.all.glossary.incontext.compose

private object PreviewDataFooter : () -> Unit {
    override fun invoke() {}
}
