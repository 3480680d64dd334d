/*
 * Holds a back-click callback and, when invoked, draws a TopAppBarIcon with the ic_back_arrow
 * drawable whose click calls that callback.
 */
package com.tormetor.android.stocks.features.all.glossary.settings

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.TopAppBarIcon

@Suppress("ClassName")
private class GlossaryMainContentBackLambda(
    private val onBackClick: () -> Unit,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        restartableComposer: Composer,
        itemComposed: Int,
    ) {
        TopAppBarIcon(iconResId = R.drawable.ic_back_arrow, onClick = onBackClick)
    }
}
