/*
 * Singleton composable lambda that fills a search bar placeholder slot with the auto-invest
 * placeholder string through SearchBarKt.SearchBarPlaceholder.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchBarKt
import kotlin.jvm.internal.Lambda
import resources.ComposeResources

internal object SavingsPlanSearchScreenLambda2 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The placeholder text is resolved through ComposeResources with the current composer, so
        // it is looked up again whenever this body is not skipped.
        SearchBarKt.SearchBarPlaceholder(
            ComposeResources.stringResource(R.string.auto_invest_search_bar_placeholder, composer),
            null,
            composer,
            0,
            2
        )
    }
}
