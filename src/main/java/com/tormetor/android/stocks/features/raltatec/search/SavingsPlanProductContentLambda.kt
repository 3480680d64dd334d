/*
 * Hands j0_2.a a product's selected state, a derived enabled flag, colors, a modifier built with
 * the product id and a cached follow callback, unless the early check returns first.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.material.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.a2_2
import com.google.android.gms.internal.mlkit_vision_common.z_2

/**
 * Follow toggle of a product row; a checked toggle stays enabled.
 */
internal class SavingsPlanProductContentLambda(
    private val item: Product,
    private val enabled: Boolean,
    private val onProductFollowClick: (Product) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // B() is asked only when changed masked by 0xb is exactly 2, e.g. 2 or 6 but not 3 or 10;
        // a true answer runs V() and returns.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as o_2
            if (skippingComposer.B()) {
                skippingComposer.V()
                return
            }
        }
        val isSelected = item.selected
        // Example: enabled false with the item selected gives true, while both false gives false.
        val isEnabled = enabled || isSelected
        val colors = z_2.a(composer)
        val modifier = a2_2.l(Modifier, item.item.id)
        val onFollowClick = onProductFollowClick
        val product = item
        val composerImpl = composer as o_2
        // Cached click callback, rebuilt when the callback or the product changes
        composerImpl.b0(511388516)
        // The or operator does not short-circuit, so both values reach f on every call.
        val invalid = composerImpl.f(onFollowClick) or composerImpl.f(product)
        var onCheckedChange = composerImpl.F()
        if (invalid || onCheckedChange === i_2.a) {
            // The reported Boolean is dropped, so checking and unchecking both forward the same
            // product.
            onCheckedChange = { _: Boolean -> onFollowClick(product) }
            composerImpl.m0(onCheckedChange)
        }
        composerImpl.t(false)
        j0_2.a(
            isSelected,
            onCheckedChange as (Boolean) -> Unit,
            modifier,
            isEnabled,
            null,
            colors,
            composerImpl,
            0,
            16
        )
    }
}
