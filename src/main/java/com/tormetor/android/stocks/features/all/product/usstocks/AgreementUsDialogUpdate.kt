/*
 * Renders the Screen's AgreementUsDialog extension, passing the dismiss callback and view model
 * through unchanged.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

@Composable
private fun AgreementUsDialogUpdate(
    screen: Screen,
    onDismiss: (Boolean) -> Unit,
    viewModel: AgreementUsViewModel,
) = screen.AgreementUsDialog(onDismiss, viewModel)
