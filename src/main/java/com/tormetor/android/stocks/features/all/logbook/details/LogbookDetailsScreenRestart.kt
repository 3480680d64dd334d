/*
 * Keeps the screen's state, both callbacks and the flags so that LogbookDetailsScreen can be
 * called again with a new composer.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class LogbookDetailsScreenRestart(private val state : LogbookDetailsState, private val onQuantityClick : () -> Unit, private val onBackClick : () -> Unit, private val changed : Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit>
{
	override operator fun invoke(composer : Composer?, force : Int)
	{
		// State and callbacks are reused as captured; only changed is adjusted, with its lowest
		// bit set, so 4 becomes 5.
		LogbookDetailsScreen(state, onQuantityClick, onBackClick, composer, bk.a.z(changed or 1))
	}
}
