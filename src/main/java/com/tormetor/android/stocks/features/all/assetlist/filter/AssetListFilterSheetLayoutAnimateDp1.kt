/*
 * Supplies a spring for sheet height animation that counts as finished within 0.1.dp of its
 * target, and returns the same spec for every transition segment it is given.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AssetListFilterSheetLayoutAnimateDp1 {
    @Composable
    operator fun invoke(
        transitionScope: Transition.Segment<ModalBottomSheetValue>,
    ): SpringSpec<Dp> = spring(visibilityThreshold = 0.1.dp)
}
