/*
 * Gives the same spring spec as the first animateDp helper, finishing within 0.1.dp of its target
 * whatever segment is passed in.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AssetListFilterSheetLayoutAnimateDp2 {
    @Composable
    operator fun invoke(
        transitionScope: Transition.Segment<ModalBottomSheetValue>,
    ): SpringSpec<Dp> = spring(visibilityThreshold = 0.1.dp)
}
