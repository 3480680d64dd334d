/*
 * Draws the disclaimer entry of the logbook details list as a lazy-list item body. Unless the
 * composer can skip, it resolves the item's text and hands it to Disclaimer with the disclaimer
 * vertical spacing.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlin.jvm.internal.Lambda

internal class DisclaimerItemContent(private val item : LogbookDetailsListener) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit>
{
	override operator fun invoke(scope : LazyItemScope, composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0x51) == 16 && composer!!.skipping)
		{
			// Both parts must hold: changed masked with 0x51 must be 16 (changed = 80 masks to 80
			// and fails), and the composer must report skipping.
			composer.skipToGroupEnd()
			return
		}
		// The cast matches what LogbookDetailsItems builds this class from, which is only a
		// DisclaimerItem.
		Disclaimer((item as DisclaimerItem).text.resolve(composer),
			Modifier.padding(vertical = Dimens.spacingDisclaimer), composer, 0, 0)
	}
}
