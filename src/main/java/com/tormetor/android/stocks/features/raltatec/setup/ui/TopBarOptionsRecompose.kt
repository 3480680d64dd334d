/*
 * Captures the TopBarOptions arguments in a composable lambda, so it can be passed where a content
 * slot is expected.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun topBarOptionsRecompose(
    showDelete: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier
) = @Composable {
    TopBarOptions(showDelete, onEditClick, onDeleteClick, modifier)
}
