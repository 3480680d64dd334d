package com.tormetor.android.stocks.features.all.common.repository.assetheaders

import androidx.datastore.core.DataStore
import com.tormetor.android.stocks.features.all.models.assetheaders.AssetHeadersData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * A repository to read and write the expanded state of asset headers.
 *
 * Local writes are also published through [updates], which is merged with the stored data.
 *
 * The stored proto is mapped to [AssetHeaders] before it is exposed.
 */
class AssetHeadersRepository(
    private val dataStore: DataStore<AssetHeadersData>,
) : AssetHeadersSource {

    /**
     * With replay = 0 only collectors already subscribed see a write, and emit suspends until each
     * of them takes it.
     */
    val updates = MutableSharedFlow<AssetHeadersData>(replay = 0)

    val data = (
        merge(
            dataStore.data,
            updates,
        )
            .map {
                AssetHeaders(
                    // Headers without a stored value count as expanded
                    isExpanded = buildMap(it.isExpandedMap.size) {
                        for ((key, _) in it.isExpandedMap) {
                            put(key, it.isExpandedMap[key] ?: true)
                        }
                    },
                )
            }.distinctUntilChanged()
    )

    /**
     * Toggle the Expanded state of the given [key]
     */
    suspend fun toggleHeader(key: String) = update {
        // A key with no stored value counts as expanded, so its first toggle stores false.
        it.toBuilder().putIsExpanded(key, !it.getIsExpandedOrDefault(key, true)).build()
    }

    /**
     * Updates the header with the given [key] and set it to [isExpanded]
     */
    suspend fun updateHeaderToggle(key: String, isExpanded: Boolean) = update {
        it.toBuilder().putIsExpanded(key, isExpanded).build()
    }

    /**
     * Wrapper for data layer mutations to emit changes. When the data store is mutated with local changes
     * they are emitted to the updates flow. Failures other than cancellation are returned as a failed [Result].
     */
    private suspend inline fun update(crossinline block: (AssetHeadersData) -> AssetHeadersData): Result<Unit> =
        try {
            dataStore.updateData {
                // Emitted inside the block before it returns, so collectors of data see the new
                // value even if a later step fails.
                block(it).also { updates.emit(it) }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; returning it as a
            // failed Result would swallow it.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
}
