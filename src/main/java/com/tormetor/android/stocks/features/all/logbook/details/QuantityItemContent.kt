/*
 * Renders the quantity row of the logbook details list as a tappable Details entry. Label and
 * value come from the Quantity item, and a tap calls onQuantityClick.
 * LogbookDetailsComposables.lambda1 fills the argument where detail rows pass null.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlin.jvm.internal.Lambda

internal class QuantityItemContent(private val item : LogbookDetailsListener, private val onQuantityClick : () -> Unit) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit>
{
	override operator fun invoke(scope : LazyItemScope, composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0x51) == 16 && composer!!.skipping)
		{
			composer.skipToGroupEnd()
			return
		}
		// Padding is applied before clickable, so the vertical spacing lies outside the click
		// area. The item must be a Quantity, as LogbookDetailsItems supplies.
		Details((item as Quantity).label.resolve(composer), (item as Quantity).value.resolve(composer),
			Modifier.padding(vertical = Dimens.spacingMedium)
				.clickable(onClick = onQuantityClick), LogbookDetailsComposables.lambda1,
			composer, 3072, 0)
	}
}
