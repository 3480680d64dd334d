/*
 * Used as a semantics block: when invoked with a node's property receiver, it writes the full
 * price string as that node's text.
 */
package com.tormetor.android.stocks.ui.text.price

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

internal class PriceFieldSemanticsTextLambda(private val price: String) :
    Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    /**
     * sets the price as the text in the semantics tree
     */
    override fun invoke(target: SemanticsPropertyReceiver) {
        val textPropertyKey = SemanticsProperties.Text
        // Text takes a list of annotated strings, and the whole price, currency included, goes in
        // as a single plain entry with no styling.
        val priceText = listOf(AnnotatedString(price))
        target[textPropertyKey] = priceText
    }
}
