/*
 * Forwards each emitted account status to updateUserState, which maps it to an analytics user type
 * and sends it to every engine.
 */
package com.tormetor.android.stocks.common.analytics

import com.tormetor.android.stocks.common.account.AccountStatus
import kotlinx.coroutines.flow.FlowCollector

class UserStateCollector(private val impl: AnalyticsManagerImpl) : FlowCollector<AccountStatus> {
    override suspend fun emit(value: AccountStatus) = impl.updateUserState(value)
}
