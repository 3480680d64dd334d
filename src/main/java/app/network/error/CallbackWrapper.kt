package app.network.error

import com.tormetor.android.stocks.common.network.restful.error.HttpError
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * This is a wrapped callback and it handles the various kinds of networking calls.
 *
 * For the error handling kind it parses and creates errors and sends them as [HttpError] to
 * the wrapped callback, while adhering to the Retrofit contract.
 *
 * The constructors for this class define the kind of networking call. It can be
 * an error handling call, a [CompletableFuture] of the response body, a [CompletableFuture]
 * of the whole response, or a call whose callback runs on an [Executor].
 */
class CallbackWrapper : Callback<Any> {

    /**
     * The target resources used by this callback, e.g. the [ErrorHandler] that parses
     * errors received by the networking call.
     */
    private val target: Any

    /**
     * The underlying callback or [CompletableFuture] that we're wrapping.
     */
    private val delegate: Any

    /**
     * Selects the branch in onFailure and onResponse: 0 wraps an ErrorHandler, 1 and 2 wrap a
     * CompletableFuture, and any other value (3 from ErrorHandlingCall) dispatches through an
     * Executor.
     */
    private val kind: Int

    /**
     * Nothing checks that target and delegate match kind; a mismatch surfaces as a
     * ClassCastException in the first callback.
     */
    constructor(kind: Int, target: Any, delegate: Any) {
        this.kind = kind
        this.target = target
        this.delegate = delegate
    }

    /**
     * Constructs a new [Callback] that handles the errors of the API call.
     */
    constructor(delegate: Callback<Any>, target: ErrorHandler) : this(KIND_CALL_HANDLER, target, delegate)

    /**
     * Handles a failed API call.
     *
     * @param call Provides access to the current API call.
     * @param t Provides access to the resulting exception.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            KIND_CALL_HANDLER -> {
                target as ErrorHandler

                val request = call.request()
                // Logged here because the delegate receives only the converted HttpError, with the
                // original throwable kept as its cause.
                LOGGER.error("Error {} {}\n", request.method, request.url.toString(), t)

                @Suppress("UNCHECKED_CAST")
                delegate as Callback<Any>

                delegate.onFailure(call, target.toHttpError(t))
            }
            KIND_CALL_FUTURE -> {
                delegate as CompletableFuture<*>

                delegate.completeExceptionally(t)
            }
            KIND_RESPONSE_FUTURE -> {
                delegate as CompletableFuture<*>

                delegate.completeExceptionally(t)
            }
            else -> {
                // Here target is the ErrorHandlingCall itself, and its own target must be an
                // Executor; the delegate is handed that outer call rather than the inner one.
                target as ErrorHandlingCall

                @Suppress("UNCHECKED_CAST")
                delegate as Callback<Any>

                (target.target as Executor).execute { delegate.onFailure(target, t) }
            }
        }
    }

    /**
     * Handles a response of the API call.
     *
     * For the error handling kind, an unsuccessful response is parsed by the [ErrorHandler]
     * and the resulting [HttpError] is passed to [Callback.onFailure] of the wrapped callback.
     *
     * For the future kinds, the future is completed with the body, with an [HttpException]
     * or with the whole response.
     *
     * @param call Provides access to the current API call.
     * @param response Contains result of the response and any API exception it may propagate.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            KIND_CALL_HANDLER -> {
                try {
                    target as ErrorHandler

                    @Suppress("UNCHECKED_CAST")
                    delegate as Callback<Any>

                    // Returns only for a successful response and throws HttpError otherwise, so
                    // the delegate's onResponse is reached only on success.
                    target.processErrorResponse(response)
                    delegate.onResponse(call, response)
                } catch (e: HttpError) {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as Callback<Any>).onFailure(call, e)
                }
            }
            KIND_CALL_FUTURE -> {
                delegate as CompletableFuture<*>

                if (response.isSuccessful) {
                    (delegate as CompletableFuture<Any?>).complete(response.body())
                } else {
                    // HttpException keeps the whole response, so the status and error body stay
                    // reachable from the failure.
                    delegate.completeExceptionally(HttpException(response))
                }
            }
            KIND_RESPONSE_FUTURE -> {
                delegate as CompletableFuture<*>

                // The whole Response is passed on whatever its status; callers check isSuccessful
                // themselves.
                (delegate as CompletableFuture<Any?>).complete(response)
            }
            else -> {
                target as ErrorHandlingCall

                @Suppress("UNCHECKED_CAST")
                delegate as Callback<Any>

                (target.target as Executor).execute { delegate.onResponse(target, response) }
            }
        }
    }

    companion object {
        private const val KIND_CALL_HANDLER = 0
        private const val KIND_CALL_FUTURE = 1
        private const val KIND_RESPONSE_FUTURE = 2
    }
}
