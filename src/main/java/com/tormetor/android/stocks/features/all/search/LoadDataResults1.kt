package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import search2.DiscoveryConfiguration

/**
 * Publishes the security types to show, with crypto only when the configuration enables it.
 * A failed configuration counts as crypto disabled.
 */
internal suspend fun CoroutineScope.loadDataResults(
    model: DiscoverViewModel,
    configuration: Deferred<Result<DiscoveryConfiguration>>,
): Result<Unit> {
    val configurationResult = configuration.await()
    // A failed configuration gives false, so crypto is hidden instead of the whole load failing.
    val showCrypto = configurationResult
        .map { config -> config.showCryptoBlock }
        .getOrDefault(false)

    // Order is kept as written; listOfNotNull drops CRYPTO when it is off.
    val baseTypes = listOfNotNull(
        SecurityType.EQTY,
        SecurityType.CRYPTO.takeIf { showCrypto },
        SecurityType.ETF,
        SecurityType.ETC
    )

    model.discoveryConfigState.value = baseTypes
    // Always succeeds, even when the configuration failed.
    return Result.success(Unit)
}
