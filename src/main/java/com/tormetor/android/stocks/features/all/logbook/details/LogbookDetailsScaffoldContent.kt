/*
 * Fills the scaffold's lazy list with a single entry, the expanded header built from the current
 * state, and adds nothing else.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.jvm.internal.Lambda

internal class LogbookDetailsScaffoldContent(private val state : LogbookDetailsState) : Lambda<Unit>(1), Function1<LazyListScope, Unit>
{
	override operator fun invoke(scope : LazyListScope)
	{
		scope.item(content = g8_2.d(926582793, HeaderItemContent(state), true))
	}
}
