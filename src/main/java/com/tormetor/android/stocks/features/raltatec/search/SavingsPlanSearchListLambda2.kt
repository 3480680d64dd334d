/*
 * Singleton composable lambda for a lazy list item that hands the no-results header string to
 * y4.b, together with a Modifier built by a.n from the horizontal and vertical padding and
 * regularTextStyle(16, 0, 0L, 6).
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.y4
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.k_2
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import kotlin.jvm.internal.Lambda
import resources.ComposeResources

internal object SavingsPlanSearchListLambda2 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, it: Int) {
        // As in the other list lambdas, the mask 81 requires bit 4 set and bits 0 and 6 clear
        // before the body may be skipped.
        if ((it and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The string is looked up through ComposeResources with this composer, so it is read again
        // each time the body is not skipped.
        y4.b(
            ComposeResources.stringResource(R.string.auto_invest_search_results_header_no_results, composer),
            a.n(Modifier, Dimens.horizontalPadding, Dimens.verticalPadding),
            0L, 0L, null, null, null, 0L, null, k_2(3), 0L, 0, false, 0, 0, null,
            regularTextStyle(16, 0, 0L, 6),
            composer, 0, 0, 65020
        )
    }
}
