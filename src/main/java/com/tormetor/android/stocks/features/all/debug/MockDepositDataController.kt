package com.tormetor.android.stocks.features.all.debug

import api.MockDepositApi
import api.UserApi

class MockDepositDataController(
    val userRepository: MockDepositApi,
    val userService: UserApi
) {

    /**
     * Any exception, including cancellation, becomes null instead of propagating.
     */
    suspend fun fetchUserFullName(): String? =
        try {
            with(userService.getUser()) { "${firstName} ${lastName}" }
        } catch (e: Exception) {
            null
        }
}
