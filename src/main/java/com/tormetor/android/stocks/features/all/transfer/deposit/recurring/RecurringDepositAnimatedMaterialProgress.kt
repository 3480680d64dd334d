package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import com.airbnb.lottie.compose.e_2
import com.airbnb.lottie.compose.f_2

/**
 * Animation progress provider used by [RecurringDepositAnimatedMaterial].
 *
 * Reads the progress from the animation state.
 *
 * @property state animation state.
 * */
internal class RecurringDepositAnimatedMaterialProgress(
    private val state: f_2,
) : () -> Float {

    /**
     * The cast assumes state is an e_2; any other implementation throws ClassCastException.
     */
    override fun invoke(): Float =
        (state as e_2).i()

}
