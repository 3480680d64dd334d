package com.tormetor.android.stocks.features.all.debug

import api.MockDepositApi
import api.UserApi
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlin.coroutines.cancellation.CancellationException

class MockDepositDataController(
    val userRepository: MockDepositApi,
    val userService: UserApi
) {

    /**
     * Any exception other than cancellation or an HttpError becomes null instead of propagating.
     */
    suspend fun fetchUserFullName(): String? =
        try {
            with(userService.getUser()) { "${firstName} ${lastName}" }
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpError) {
            throw e
        } catch (e: Exception) {
            null
        }

    /** Books a bank transfer of [amount] from [eventId] (the account shown) with the reference [bankDescription]. */
    suspend fun submitDeposit(eventId: String, fullName: String, bankDescription: String, amount: String) =
        userRepository.mockDeposit(eventId, fullName, bankDescription, amount)
}
