/*
 * Skips null responses and responses with a null id. Otherwise it refreshes user info, sends the
 * id as the user, then sends each variant's id entry as a string.
 */
package com.tormetor.android.stocks.common.analytics

import com.tormetor.android.stocks.domain.model.user.UpdateUserResponse
import com.leanplum.Leanplum
import kotlinx.coroutines.flow.FlowCollector

class UserResponseCollector(private val impl: AnalyticsManagerImpl) : FlowCollector<UpdateUserResponse?> {
    override suspend fun emit(value: UpdateUserResponse?) {
        val leanplumId = value?.id ?: return
        impl.initUserInfo()
        impl.sendUser(leanplumId)
        impl.sendExperimentData(Leanplum.variants().map { it["id"].toString() })
    }
}
