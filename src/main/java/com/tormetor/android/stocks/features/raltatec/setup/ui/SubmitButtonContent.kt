/*
 * Draws the bottom submit area inside AnimatedVisibility: a full-width divider, then a padded
 * StockButton labelled from string resources that calls onSubmit when tapped. Its enabled flag
 * comes from a remembered derived state over state.planValid, so readers are notified only when
 * that value actually changes. The animation scope and the Int argument are not used.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.StockButton
import com.tormetor.android.stocks.ui.theme.Dimens

@Suppress("FunctionName")
internal class SubmitButtonContent(
    private val state: SavingsPlanSetupState,
    private val onSubmit: () -> Unit,
    private val dirty1: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, p0: Composer, p1: Int): Unit {
        p0.startReplaceableGroup(1157296644)
        // The derived state is rebuilt only when a different state instance arrives or nothing has
        // been remembered yet.
        val enabledChanged = p0.changed(state)
        var enabledState = p0.rememberedValue()
        if (enabledChanged || enabledState === Composer.Empty) {
            enabledState = derivedStateOf(SavingsPlanSubmitEnabledProvider(state))
            p0.updateRememberedValue(enabledState)
        }
        p0.endReplaceableGroup()
        val enabled = enabledState as State<Boolean>
        // The Divider call passes null and zero for the modifier, colour, thickness and indent;
        // the final mask 15 hands those four parameters to the Divider defaults, leaving it as the
        // separator above the button.
        Divider(null, 0L, 0f, 0f, p0, 0, 15)
        StockButton(
            modifier = Modifier
                .padding(Dimens.spacingLarge, Dimens.spacingSmall),
            label = stringResource(R.string.savings_plan_setup_submit_button, p0),
            icon = null,
            onClick = onSubmit,
            enabled = enabled.value,
            null,
            null,
            null,
            p0,
            dirty1 shr 18 and 0x1C00,
            228,
        )
    }
}
