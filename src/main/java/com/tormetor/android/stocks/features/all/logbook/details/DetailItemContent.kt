/*
 * Renders one detail row of the logbook details list. As a lazy-list item body, it skips when the
 * composer allows it. Otherwise it passes the item's resolved label and value to Details, with
 * medium vertical padding.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlin.jvm.internal.Lambda

internal class DetailItemContent(private val item : LogbookDetailsListener) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit>
{
	override operator fun invoke(scope : LazyItemScope, composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0x51) == 16 && composer!!.skipping)
		{
			// Reached only when changed masked with 0x51 equals exactly 16 and the composer is
			// skipping; changed = 17 masks to 17, so that row recomposes.
			composer.skipToGroupEnd()
			return
		}
		// The item must be a DetailItem, which is what LogbookDetailsItems passes here; detail
		// rows give Details null as its fourth argument, unlike quantity rows.
		Details((item as DetailItem).label.resolve(composer), (item as DetailItem).value.resolve(composer),
			Modifier.padding(vertical = Dimens.spacingMedium), null, composer, 0, 8)
	}
}
