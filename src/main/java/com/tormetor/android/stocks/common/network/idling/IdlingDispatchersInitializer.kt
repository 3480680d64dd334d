/*
 * Resolves each lazy OkHttp client and installs an idle callback on its dispatcher, returning the
 * dispatchers in client order.
 */
package com.tormetor.android.stocks.common.network.idling

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class IdlingDispatchersInitializer(
    private val okHttpClients: Array<Lazy<OkHttpClient>>,
    private val interceptor: NetworkIdlingInterceptor
) : () -> List<Dispatcher> {

    override operator fun invoke() = okHttpClients.map { okHttpClient ->
        okHttpClient.value.dispatcher.also { dispatcher ->
            synchronized(dispatcher) {
                // The interceptor's callback is read at each idle transition, so one set later is
                // still notified, and null does nothing.
                dispatcher.idleCallback = Runnable { interceptor.idleCallback?.onTransitionToIdle() }
            }
        }
    }
}
