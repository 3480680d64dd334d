/*
 * Suspends until the PendingAlert's result Deferred completes, then returns its AlertResult.
 */
package com.tormetor.android.stocks.common.app.alert

suspend fun PendingAlert.awaitPresentedAlert(): AlertResult = result.await()
