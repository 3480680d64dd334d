/*
 * Singleton composable lambda that hands the limit-reached message to y4.b, together with a
 * Modifier from a.m using Dimens.contentPadding and regularTextStyle(14, 0, 0L, 6).
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.a
import androidx.compose.material.y4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlin.jvm.internal.Lambda
import resources.ComposeResources

internal object SavingsPlanSearchScreenLambda3 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // This uses the same two-parameter skip rule as the search bar placeholder: the flags
        // masked with 11 must equal 2 and the composer must allow skipping.
        if ((i and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Compared with the no-results header in SavingsPlanSearchListLambda2, this call passes
        // null where that one passes k_2(3), and it ends with 65532 instead of 65020.
        y4.b(
            ComposeResources.stringResource(R.string.portfolio_plans_auto_invest_limit_reached, composer),
            a.m(Modifier, Dimens.contentPadding),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            regularTextStyle(14, 0, 0L, 6),
            composer, 0, 0, 65532
        )
    }
}
