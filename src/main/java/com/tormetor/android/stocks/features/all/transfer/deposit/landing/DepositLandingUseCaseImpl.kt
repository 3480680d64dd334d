/*
 * Loads deposit landing data from the injected services. Promotional tiles and deposit methods
 * come from PaymentApi, with UNKNOWN types dropped, and the residence country code comes from
 * UserApi. The payment, subscription and country services are also passed to the
 * DepositLandingUseCase base.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing

import api.PaymentApi
import api.ReminderApi
import api.UserApi
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodItem
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethodType
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTile
import com.tormetor.android.stocks.common.domain.model.deposit.PromotionalTileType
import com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper

class DepositLandingUseCaseImpl(
    val depositService: PaymentApi,
    countryService: ReminderApi,
    userSubscription: UserStatusSubscriptionHelper,
    private val userService: UserApi,
) : DepositLandingUseCase(depositService, userSubscription, countryService), DepositLandingCallbacks {

    suspend fun fetchPromotionalTiles(): List<PromotionalTile> {
        // Only the UNKNOWN type is removed, so an empty or all-UNKNOWN response returns an empty
        // list.
        val promotionalTiles = depositService.getPromoTiles().filter {
            it.type != PromotionalTileType.UNKNOWN
        }

        return promotionalTiles
    }

    suspend fun fetchDepositMethods(): List<DepositMethodItem> {
        // Filters the same way as the tiles and keeps order: for example, three methods with the
        // second one UNKNOWN return the first and third.
        val depositMethodItems = depositService.getDepositMethods().filter { x ->
            x.type != DepositMethodType.UNKNOWN
        }

        return depositMethodItems
    }

    /** The user's country of residence as its ISO code, e.g. "DE". */
    suspend fun fetchCountryOfResidence(): String {
        // Nothing is cached here, so each call runs getUser again.
        val user = userService.getUser()
        return user.countryOfResidence.countryCode
    }
}
