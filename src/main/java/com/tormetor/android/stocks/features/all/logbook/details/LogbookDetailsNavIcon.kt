/*
 * Draws the back navigation icon for the app bar, handing onBackClick to NavIcon unless the
 * composer can skip.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.appbar.HeaderState
import com.tormetor.android.stocks.ui.appbar.NavIcon
import kotlin.jvm.internal.Lambda

internal class LogbookDetailsNavIcon(private val onBackClick : () -> Unit, private val `$dirty` : Int) : Lambda<Unit>(3), Function3<HeaderState, Composer?, Int, Unit>
{
	override operator fun invoke(it : HeaderState, composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0x51) == 16 && composer!!.skipping)
		{
			composer.skipToGroupEnd()
			return
		}
		// The captured $dirty flags are shifted down six places and masked with 0xe; for example,
		// 448 shr 6 = 7, and 7 and 0xe = 6.
		NavIcon(0, (`$dirty` shr 6) and 0xe, 6, composer, null, onBackClick)
	}
}
