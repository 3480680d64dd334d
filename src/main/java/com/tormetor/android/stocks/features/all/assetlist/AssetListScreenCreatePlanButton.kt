/*
 * Composable wrapper that renders CreatePlanButton with the savings plan callback and modifier
 * fixed at construction.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AssetListScreenCreatePlanButton(
    private val onCreateSavingsPlan: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        CreatePlanButton(onCreateSavingsPlan, modifier)
    }
}
