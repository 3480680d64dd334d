/*
 * Captures a Disclaimer call's text, modifier and flags so the same call can be replayed with a
 * given composer.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class DisclaimerRestart(private val text : String, private val modifier : Modifier, private val changed : Int, private val `$default` : Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit>
{
	override operator fun invoke(composer : Composer?, force : Int)
	{
		// The lowest bit of the stored changed flags is forced on, so 0 becomes 1, before bk.a.z
		// handles them.
		Disclaimer(text, modifier, composer, bk.a.z(changed or 1), `$default`)
	}
}
