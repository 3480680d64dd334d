/*
 * Draws a flat top app bar for the feature-flag screen, with a title and back icon from
 * FeatureToggleComposables; the navigation button calls onBackClick, and zero elevation leaves no
 * shadow.
 */
package com.tormetor.android.stocks.features.all.debug

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class FeaturesToggleTopBarContent(
    private val onBackClick: () -> Unit
){

    @Composable
    operator fun invoke() {
        TopAppBar(
            title = FeatureToggleComposables.Title,
            navigationIcon = {
                IconButton(
                    onBackClick,
                    content = FeatureToggleComposables.BackIcon
                )
            },
            backgroundColor = MaterialTheme.colors.a(),
            elevation = 0.dp
        )
    }

}
