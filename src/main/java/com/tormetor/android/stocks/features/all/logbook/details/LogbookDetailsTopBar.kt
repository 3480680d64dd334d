/*
 * Builds the collapsed toolbar. It resolves the state's title, using an empty string when there is
 * none, and the optional subtitle text, then passes both to CollapsedToolbar.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar
import kotlin.jvm.internal.Lambda

internal class LogbookDetailsTopBar(private val state : LogbookDetailsState) : Lambda<Unit>(2), Function2<Composer?, Int, Unit>
{
	override operator fun invoke(composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0xb) == 2 && composer!!.skipping)
		{
			// This two-argument form masks changed with 0xb and needs exactly 2 to get here;
			// changed = 3 masks to 3, so the bar redraws.
			composer.skipToGroupEnd()
			return
		}
		val title = state.title?.resolve(composer) ?: ""
		val subDescription = state.subDescription
		// The group wraps a resolve that runs only for a non-null subtitle, so slot positions stay
		// the same whether or not it runs.
		composer!!.startReplaceableGroup(1418165505)
		val subDescriptionText = subDescription?.resolve(composer)
		composer.endReplaceableGroup()
		CollapsedToolbar(0, 10, composer, null, title, subDescriptionText, null)
	}
}
