/*
 * Two-argument composable lambda, with no item scope, that passes b8_2.a() to i2_2.b along with
 * two nulls and the values 48 and 12.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.material.i2_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.b8_2
import kotlin.jvm.internal.Lambda

internal object SavingsPlanSearchListLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, it: Int) {
        // 11 is binary 1011, so skipping needs bit 1 set and bits 0 and 3 clear.
        if ((it and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        i2_2.b(b8_2.a(), null, null, composer, 48, 12)
    }
}
