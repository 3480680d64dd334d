/*
 * Holds the arguments of one Details call so it can be run again. invoke repeats the call with the
 * same label, value, modifier, end and default flags.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class DetailsRestart(private val label : String, private val value : String, private val modifier : Modifier, private val end : Function3<*, *, *, *>?, private val changed : Int, private val `$default` : Int) : Lambda<Unit>(2), Function2<Composer?, Int, Unit>
{
	override operator fun invoke(composer : Composer?, force : Int)
	{
		// The stored changed value gets its lowest bit set first, so 6 becomes 6 or 1 = 7 before
		// bk.a.z receives it.
		Details(label, value, modifier, end, composer, bk.a.z(changed or 1), `$default`)
	}
}
