/*
 * Draws the delete icon for one plan asset and passes that asset's id to onRemoveItem when tapped.
 * It stays tappable while nothing is being typed, or while this asset itself has focus, so other
 * rows are locked during input.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
internal fun AnimatedVisibilityScope.AssetDeleteButton(
    inputting: Boolean,
    planAsset: PlanAsset,
    onRemoveItem: (String) -> Unit,
) {
    val painter = painterResource(
        id = R.drawable.ic_delete,
    )
    val clickable = !inputting || planAsset.hasFocus
    // The handler is kept across recompositions and rebuilt only when onRemoveItem or planAsset
    // changes, so it always removes the current asset's id.
    val onClick = remember(onRemoveItem, planAsset) {
        {
            onRemoveItem(planAsset.id)
        }
    }
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .clickable(
                enabled = clickable,
                onClick = onClick,
            )
            .padding(
                end = Dimens.spacingEnd,
            )
            .testTag("Delete-" + planAsset.name),
    )
}
