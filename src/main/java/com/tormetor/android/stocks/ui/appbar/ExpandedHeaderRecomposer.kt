/*
 * Keeps the arguments of one ExpandedHeader call and replays them with the given composer. The
 * stored changed value gets its lowest bit set and passes through ChangedFlags.updateChangedFlags;
 * the incoming $changed is ignored.
 */
package com.tormetor.android.stocks.ui.appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import composeutil.ChangedFlags

/**
 * A recomposer for the [ExpandedHeader] composable
 */
internal class ExpandedHeaderRecomposer(
    private val title: String,
    private val modifier: Modifier,
    private val subtitle: String,
    private val description: AnnotatedString,
    private val onDescriptionClick: Function1<Int, Unit>?,
    private val subDescription: String,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
        // title, subtitle and subDescription are all String and are passed by position. Swapping
        // any two of them would compile but show the wrong text. onDescriptionClick may be null.
        ExpandedHeader(
            title,
            modifier,
            subtitle,
            description,
            onDescriptionClick,
            subDescription,
            `$composer`,
            ChangedFlags.updateChangedFlags(changed or 1),
            default
        )
    }
}
