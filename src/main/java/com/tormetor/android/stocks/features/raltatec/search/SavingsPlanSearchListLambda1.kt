/*
 * Singleton three-argument composable lambda for a lazy list item that passes a Modifier sized to
 * Dimens.itemSpacing to o_2.a.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_common.o_2
import kotlin.jvm.internal.Lambda

internal object SavingsPlanSearchListLambda1 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, it: Int) {
        // Nothing changed since the last composition: reuse the previous result
        if ((it and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        o_2.a(Modifier.size(Dimens.itemSpacing), composer, 0)
    }
}
