package com.tormetor.android.stocks.features.all.product

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Maps a Boolean flag (whether alerts are available for the current product) to its alert's status.
 *
 * While the flag is true, the product's alert events are followed; the latest flag always wins.
 * [ProductAlertStatus.HIDE] is emitted while the flag is false.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun getProductAlertStatusFlow(alertsEnabled: Flow<Boolean>, owner: ProductProfileUseCase): Flow<ProductAlertStatus> =
    alertsEnabled
        .flatMapLatest { isEnabled ->
            if (isEnabled) {
                // A new flag cancels this subscription, so alert events stop as soon as alerts
                // turn off.
                owner.subscribeToAlertEvents()
            } else {
                // Emits HIDE once, then waits for the next flag.
                flowOf(ProductAlertStatus.HIDE)
            }
        }
