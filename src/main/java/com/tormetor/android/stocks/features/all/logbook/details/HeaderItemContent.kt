/*
 * Supplies the expanded header as a lazy-list item. It resolves the state's title, its optional
 * description and its optional subtitle text, then shows them through ExpandedHeader, with the
 * description wrapped as an AnnotatedString.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import androidx.compose.foundation.lazy.LazyItemScope
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.ui.appbar.ExpandedHeader
import kotlin.jvm.internal.Lambda

internal class HeaderItemContent(private val state : LogbookDetailsState) : Lambda<Unit>(3), Function3<LazyItemScope, Composer?, Int, Unit>
{
	override operator fun invoke(scope : LazyItemScope, composer : Composer?, changed : Int)
	{
		// Nothing changed: keep the previous composition
		if ((changed and 0x51) == 16 && composer!!.skipping)
		{
			composer.skipToGroupEnd()
			return
		}
		// A null title is passed on as an empty string, so ExpandedHeader never receives a null
		// title.
		val title = state.title?.resolve(composer) ?: ""
		val description = state.description
		// resolve runs only for a non-null description, so that call sits in its own replaceable
		// group. This keeps the composer's slot positions stable when the description appears or
		// disappears between recompositions.
		composer!!.startReplaceableGroup(1586890345)
		val descriptionText = description?.resolve(composer)
		composer.endReplaceableGroup()
		// A missing description stays null rather than becoming an empty AnnotatedString.
		val annotatedDescription = descriptionText?.let { AnnotatedString(it) }
		val subDescription = state.subDescription
		// Same reason as above: this group isolates the subtitle's conditional resolve.
		composer.startReplaceableGroup(1586890442)
		val subDescriptionText = subDescription?.resolve(composer)
		composer.endReplaceableGroup()
		ExpandedHeader(title, null, null, annotatedDescription, null, subDescriptionText, composer, 0, 22)
	}
}
