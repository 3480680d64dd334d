/*
 * Keeps forex quotes by id in a StateFlow. Setting quotes replaces the whole map. While observe is
 * collected, socket quotes update only the pairs already in the map, and each update is emitted.
 * The socket subscriptions are rebuilt from the map's keys on every change. Closing the flow
 * removes the handler and clears the subscriptions.
 */
package store

import app.forex.quote.ForexQuoteMessage
import com.tormetor.android.stocks.common.domain.model.money.ForexQuote
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import socket.callbacks.SocketEventListener

/**
 * The forex quotes of the currencies on screen: set from the loaded data, then kept current from
 * their forex.quote.<pair> channels while [observe] is collected.
 */
class QuoteStore(
    private val socketListener: SocketListener,
    private val subscriptionManager: WebSocketSubscriptionManager,
) {
    private val quotes = MutableStateFlow<Map<String, ForexQuote>>(emptyMap())

    fun setForexQuotes(items: Collection<ForexQuote>) {
        quotes.value = items.associateBy { it.id }
    }

    /**
     * A null quote empties the map, which also drops the socket subscriptions while observe runs.
     */
    fun set(quote: ForexQuote?) = setForexQuotes(listOfNotNull(quote))

    /** Each new quote of a pair that was set. */
    fun observe(): Flow<ForexQuote> = callbackFlow {
        val listener = SocketEventListener<ForexQuoteMessage> { event ->
            val quote = event.quote
            // Quotes for pairs that were never set are ignored, so the socket cannot add keys to
            // the map.
            if (quotes.value.containsKey(quote.id)) {
                quotes.value = quotes.value + (quote.id to quote)
                trySend(quote)
            }
        }
        socketListener.addEventHandler(ForexQuoteMessage::class.java, listener)
        launch {
            // Runs again on every map change, including after incoming quotes. An empty key set is
            // sent as null.
            quotes.collect { current ->
                subscriptionManager.updateSubscriptions(current.keys.map { "forex.quote.$it" }.toSet().ifEmpty { null })
            }
        }
        awaitClose {
            socketListener.removeEventHandler(listener)
            subscriptionManager.updateSubscriptions(null)
        }
    }
}
