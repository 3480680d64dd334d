/*
 * Content lambda for an AnimatedVisibility scope that shows SavingsPlanMaximumItemsWarning with a
 * Modifier from a.q carrying Dimens.contentPadding.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlin.jvm.internal.Lambda

internal object SavingsPlanSearchScreenLambda1 : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(AnimatedVisibility: AnimatedVisibilityScope, composer: Composer, i: Int) {
        // Unlike the other lambdas here, this one has no skip check, so the warning call is made
        // on every invocation.
        SavingsPlanMaximumItemsWarningKt.SavingsPlanMaximumItemsWarning(
            a.q(Modifier, 0.0f, 0.0f, 0.0f, Dimens.contentPadding, 7),
            composer,
            0,
            0
        )
    }
}
