/*
 * Maps each user state to the result of isDepositReadyOrBlocked and emits that Boolean to the
 * wrapped collector. It emits exactly one value for every incoming state.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.portfolio.isDepositReadyOrBlocked
import com.tormetor.android.stocks.user.contract.UserState
import kotlinx.coroutines.flow.FlowCollector

internal class LoginStatusMapper(private val upstream: FlowCollector<Boolean>) :
    FlowCollector<UserState> {
    override suspend fun emit(value: UserState) =
        upstream.emit(value.isDepositReadyOrBlocked())
}
