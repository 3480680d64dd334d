package com.tormetor.android.stocks.domain.network.socket.event.renravo

import kotlinx.coroutines.flow.Flow

interface RenravoSubscriptionHelperContract {

  /**
   * Emits one signal per renravo update while collected.
   */
  fun subscribeToEvent(): Flow<RenravoUpdatedEvent>
}
