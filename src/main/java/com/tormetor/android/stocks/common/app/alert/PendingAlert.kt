/*
 * Pairs an alert's Deferred result with the presenter that requested it.
 */
package com.tormetor.android.stocks.common.app.alert

import kotlinx.coroutines.Deferred

class PendingAlert(val presenter: Any, val result: Deferred<AlertResult>)
