/*
 * Builds a no-argument callback that reports dismissal with false.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

private fun AgreementUsDialogDismiss(onDismiss: (Boolean) -> Unit) = { onDismiss(false) }
