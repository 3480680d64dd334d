/*
 * Renders the top bar's action buttons inside a box. Alert and follow status are collected from
 * the view model so the buttons recompose when either changes. Each click handler launches view
 * model work.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

internal class ProductTopBarContent(private val viewModel: ProductProfileViewModel) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        val alertStatus by viewModel.alertStatusFlow.collectAsState()
        val followStatus by viewModel.followStatusFlow.collectAsState()
        productActions(
            alertStatus = alertStatus,
            followStatus = followStatus,
            onNotificationClick = remember { OnAlertClickAction(viewModel) },
            onFollowingClick = remember { OnFollowingClickAction(viewModel) },
            onFullscreenClick = remember { OnFullscreenClickAction(viewModel) },
            modifier = with(scope) { Modifier.align(Alignment.CenterEnd) }
        )
    }
}
