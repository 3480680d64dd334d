package com.tormetor.android.stocks.common.domain.model.deposit

import kotlinx.serialization.KSerializer

/** The deposit-reminder configuration's serializer under the name the socket event serializer uses. */
object DepositReminderConfigurationSerializer :
    KSerializer<DepositReminderConfiguration> by DepositReminderConfiguration.serializer()
