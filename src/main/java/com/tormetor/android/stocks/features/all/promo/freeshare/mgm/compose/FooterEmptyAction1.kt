/*
 * A no-argument action whose invoke does nothing and returns Unit.
 */
package com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose

internal object FooterEmptyAction1 : Function0<Unit> {
    override fun invoke() {
    }
}
