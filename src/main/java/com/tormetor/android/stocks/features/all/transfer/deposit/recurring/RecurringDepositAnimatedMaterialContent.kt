package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Recomposition entry of [RecurringDepositAnimatedMaterial].
 *
 * Passes its parameters on to [RecurringDepositAnimatedMaterial].
 *
 * @property modifier Compose universal modifier.
 * @property recurringDepositEducationalItem data.
 * @property playAnimatedMaterial if animation should play.
 * @property onAnimationEnd callback.
 * */
internal class RecurringDepositAnimatedMaterialContent(
    private val modifier: Modifier,
    private val recurringDepositEducationalItem: RecurringDepositEducationalItem,
    private val playAnimatedMaterial: Boolean,
    private val onAnimationEnd: () -> Unit,
) : @Composable () -> Unit {

    /**
     * All four values are fixed at construction, so a changed item, play flag or callback reaches
     * RecurringDepositAnimatedMaterial only through a new instance.
     */
    @Composable
    override fun invoke() {
        RecurringDepositAnimatedMaterial(
            modifier = modifier,
            recurringDepositEducationalItem = recurringDepositEducationalItem,
            playAnimatedMaterial = playAnimatedMaterial,
            onAnimationEnd = onAnimationEnd,
        )
    }

}
