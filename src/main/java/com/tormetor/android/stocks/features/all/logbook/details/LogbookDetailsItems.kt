/*
 * Turns the state's item list into lazy-list entries, one per element in list order, and picks the
 * row content by item type. Quantity rows also receive the click callback.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.jvm.internal.Lambda

internal class LogbookDetailsItems(private val state : LogbookDetailsState, private val onQuantityClick : () -> Unit) : Lambda<Unit>(1), Function1<LazyListScope, Unit>
{
	override operator fun invoke(scope : LazyListScope)
	{
		state.items.forEach {
			// This when has no else branch, so an element that is none of Quantity, DetailItem or
			// DisclaimerItem adds no entry.
			when (it)
			{
				is Quantity -> scope.item(content = g8_2.d(-1040870461, QuantityItemContent(it, onQuantityClick), true))
				is DetailItem -> scope.item(content = g8_2.d(-1103623956, DetailItemContent(it), true))
				is DisclaimerItem -> scope.item(content = g8_2.d(-50587189, DisclaimerItemContent(it), true))
			}
		}
	}
}
