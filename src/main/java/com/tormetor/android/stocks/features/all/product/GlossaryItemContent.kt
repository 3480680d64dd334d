/*
 * Shows a glossary entry point with a one-time balloon hint, then a small gap.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import composeitem.ComposeHolder
import com.tormetor.android.stocks.features.all.glossary.shared.GlossaryBalloon
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * scrolledToEnd is a plain Boolean fixed at construction, not a State, so a new scroll position
 * only takes effect through a new instance.
 */
internal class GlossaryItemContent(
    private val onGlossaryClick: () -> Unit,
    private val scrolledToEnd: Boolean,
    private val updateGlossaryFirstTime: (Boolean) -> Unit,
    private val glossaryFirstTime: State<Boolean>,
) : ComposeHolder {

    @Composable
    override fun invoke(
        item: LazyItemScope,
    ) {
        // The balloon shows only while glossaryFirstTime is true and scrolledToEnd is false. For
        // example, true with false shows it, while true with true hides it. Once the balloon is
        // shown, it reports false through updateGlossaryFirstTime.
        GlossaryBalloon(
            onGlossaryClick = onGlossaryClick,
            showBalloon = glossaryFirstTime.value && !scrolledToEnd,
            dismissOnClick = true,
            onBalloonShown = { updateGlossaryFirstTime(false) },
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        )
        Spacer(
            modifier = Modifier.height(Dimens.spacingSmall)
        )
    }
}
